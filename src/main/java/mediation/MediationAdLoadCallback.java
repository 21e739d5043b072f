package mediation;

import com.google.android.gms.ads.AdError;

/** A mediation load callback: a loaded ad, or the error. */
public interface MediationAdLoadCallback {
    Object a(Object result);

    void e(AdError error);
}

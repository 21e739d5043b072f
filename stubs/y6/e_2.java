// Stand-in for the ads SDK's mediation ad-load callback: the failure half.
package y6;

import com.google.android.gms.ads.AdError;

public interface e_2 {
    void e(AdError error);
}

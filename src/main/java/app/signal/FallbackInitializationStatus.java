/*
 * Answers an initialization-status query with a fixed adapter map; manager and mode are kept as
 * fields, but o() does not read them.
 */
package app.signal;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import v7.qp;
import v7.sp;

/** The initialization status given when the SDK's initialization is unavailable: Mobile Ads ready. */
public final class FallbackInitializationStatus implements InitializationStatus {
    public final sp manager;
    public final int mode;

    public FallbackInitializationStatus(sp manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public Map<String, AdapterStatus> o() {
        // Each call builds a new HashMap with one entry keyed by the Mobile Ads class name, so a
        // caller's changes do not carry into the next call.
        Map<String, AdapterStatus> statuses = new HashMap<>();
        statuses.put("com.google.android.gms.ads.MobileAds", new qp());
        return statuses;
    }
}

package app.signal;

import java.util.HashMap;
import java.util.Map;

import t6.a_2;
import t6.b_2;

import v7.qp;
import v7.sp;

/** The initialization status given when the SDK's initialization is unavailable: Mobile Ads ready. */
public final class y_2 implements b_2 {
    public final sp manager;
    public final int mode;

    public y_2(sp manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public Map<String, a_2> o() {
        Map<String, a_2> statuses = new HashMap<>();
        statuses.put("com.google.android.gms.ads.MobileAds", new qp());
        return statuses;
    }
}

// Stand-in for the Mobile Ads SDK's adapter status entry: ready, no latency.
package v7;

import com.google.android.gms.ads.initialization.AdapterStatus;

public final class qp implements AdapterStatus {
    @Override
    public String a() {
        return "Ready";
    }

    @Override
    public int b() {
        return 0;
    }
}

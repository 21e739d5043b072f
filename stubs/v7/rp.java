// Stand-in for the Mobile Ads SDK's initialization callback: marks the manager initialized and
// hands its status map to every queued listener.
package v7;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class rp {
    private final sp manager;

    public rp(sp manager) {
        this.manager = manager;
    }

    void a() {
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            InitializationStatus status = manager.a();
            for (OnInitializationCompleteListener listener : manager.a) listener.a(status);
            manager.a.clear();
        }
    }
}

// Stand-in for the Mobile Ads SDK's initialization callback: marks the manager initialized and
// hands its status map to every queued listener.
package v7;

public final class rp {
    private final sp manager;

    public rp(sp manager) {
        this.manager = manager;
    }

    void a() {
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            t6.b_2 status = manager.a();
            for (t6.c_2 listener : manager.a) listener.a(status);
            manager.a.clear();
        }
    }
}

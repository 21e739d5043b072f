// Stand-in for the Mobile Ads SDK's posted status report: hands the manager's fallback initialization status
// (sp.g) to the listener.
package k7;

import v7.sp;

public final class h0_2 implements Runnable {
    public final sp manager;
    public final t6.c_2 listener;

    public h0_2(sp manager, t6.c_2 listener, int mode, Object unused) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.g);
    }
}

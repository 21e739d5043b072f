// Stand-in for the Mobile Ads SDK's posted status report: hands the manager's fallback initialization status
// (sp.g) to the listener.
package k7;

import v7.sp;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class h0_2 implements Runnable {
    public final sp manager;
    public final OnInitializationCompleteListener listener;

    public h0_2(sp manager, OnInitializationCompleteListener listener, int mode, Object unused) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.g);
    }
}

/*
 * Bumps the manager's showCount and then calls loadAd with the stored callback; because the
 * increment comes first, loadAd already sees the new count.
 */
package app.ads;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AppOpenManager;

public final class AppOpenShowTask implements Runnable {
    public final AppOpenManager manager;
    public final AppOpenManager.AppOpenCloseCallback callback;

    public AppOpenShowTask(AppOpenManager manager, AppOpenManager.AppOpenCloseCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        manager.showCount++;
        manager.loadAd(callback);
    }
}

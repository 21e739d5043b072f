package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Keeps AppOpenManager.isShowingAd in step with the app-open ad and loads the next one once it is gone.
 */
public class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd(null);
    }

    @Override
    public void c(AdError error) {
        a();
    }

    @Override
    public void e() {
        AppOpenManager.isShowingAd = true;
    }
}

package app.runtime;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.SplashSingleInstance;

/**
 * Ends the splash once its interstitial is done, or at once when there is none to load.
 */
public final class AdLoader implements SplashSingleInstance.AdFinishedCallback {
    public final SplashSingleInstance splash;

    public AdLoader(SplashSingleInstance splash) {
        this.splash = splash;
    }

    public void preload() {
        onAdFinished();
    }

    @Override
    public void onAdFinished() {
        splash.finish();
    }
}

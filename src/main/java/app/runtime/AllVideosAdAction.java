/*
 * Leaves the all-videos screen after an interstitial by sending a back press through the
 * activity's OnBackPressedDispatcher, so its registered back handling runs.
 */
package app.runtime;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.SplashSingleInstance;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityAllVideos;

public final class AllVideosAdAction implements SplashSingleInstance.AdFinishedCallback {
    public final ActivityAllVideos activity;

    public AllVideosAdAction(ActivityAllVideos activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

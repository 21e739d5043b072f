/*
 * Returns from the video player after an interstitial: onAdFinished sends a back press through the
 * activity's OnBackPressedDispatcher, so the screen's registered back handling runs.
 */
package ads;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.SplashSingleInstance;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPlayer;

public final class AdDismissAction implements SplashSingleInstance.AdFinishedCallback {
    public final ActivityVideoPlayer activity;

    public AdDismissAction(ActivityVideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

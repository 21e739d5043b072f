/*
 * Returns from the main player screen after an interstitial by routing a back press through its
 * OnBackPressedDispatcher, so the registered back callbacks decide what happens.
 */
package app.actions;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.SplashSingleInstance;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityPlayerMain;

public final class FolderAdAction implements SplashSingleInstance.AdFinishedCallback {
    public final ActivityPlayerMain activity;

    public FolderAdAction(ActivityPlayerMain activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

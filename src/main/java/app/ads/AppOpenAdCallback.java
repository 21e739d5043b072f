/*
 * Handles the end of a full-screen ad shown before opening an activity. On either ending it clears
 * the stored interstitial ad, notifies BaseAdActivity, opens the target intent and starts loading
 * the next ad with the application context.
 */
package app.ads;

import android.content.Intent;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AppOpenManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final BaseAdActivity activityRef;
    public final Intent intent;

    public AppOpenAdCallback(BaseAdActivity activity, Intent intent) {
        this.activityRef = activity;
        this.intent = intent;
    }

    @Override
    public void a() {
        AdManager.interstitialAd = null;
        AppOpenManager.isShowingAd = false;
        BaseAdActivity.onFullScreenAdClosed();
        // Advances the rotation counter with wraparound, so 2 becomes 0 when activityCount is 3;
        // an activityCount of 0 throws ArithmeticException.
        AdManager.activityCounter = (AdManager.activityCounter + 1) % AdManager.config.activityCount;
        activityRef.startActivity(intent);
        AdManager.loadNextAd(activityRef.getApplicationContext());
    }

    @Override
    public void c(AdError adError) {
        // The error path leaves isShowingAd and activityCounter untouched and opens the intent
        // through AdManager.openActivity instead of starting it directly.
        AdManager.interstitialAd = null;
        BaseAdActivity.onFullScreenAdClosed();
        AdManager.openActivity(activityRef, intent);
        AdManager.loadNextAd(activityRef.getApplicationContext());
    }

    @Override
    public void e() {
        AdManager.onAdShown(activityRef);
    }
}

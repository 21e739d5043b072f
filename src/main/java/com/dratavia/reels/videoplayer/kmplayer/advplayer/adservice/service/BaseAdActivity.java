package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppOpenAdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class BaseAdActivity extends AppCompatActivity {
    /** Set on the activity that loads the config (see AdManager.initAds). */
    public ConfigHost configHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AdManager.configActivity == this) {
            AdManager.configActivity = null;
            configHost = new ConfigHost(this);
            configHost.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (configHost != null) configHost.stop();
        super.onDestroy();
    }

    /** Called once the config load and the location step have ended. */
    public void startNextScreen() {
    }

    /** Called when the config cannot be loaded (offline or server unreachable). */
    public void onConnectionFailed() {
    }

    public void exitApp() {
        finishAffinity();
    }

    /** The extra start layouts hold no ad slot of their own, so nothing is filled here. */
    public void initLayout() {
    }

    public void openQureka() {
        AdManager.open(this, new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.config.qurekaUrl)));
    }

    // ---- Ad-aware navigation ----

    /** Opens intent, after the loaded interstitial when there is one. */
    public void startWithAd(Intent intent) {
        // An ad shows on every activityCount-th screen change; AppOpenAdCallback counts the one
        // with the ad, the others are counted here.
        if (AdManager.activityCounter != 0) {
            AdManager.activityCounter = (AdManager.activityCounter + 1) % AdManager.config.activityCount;
            AdManager.openActivity(this, intent);
            return;
        }
        if (AdManager.interstitialAd == null) {
            AdManager.openActivity(this, intent);
            AdManager.loadNextAd(getApplicationContext());
            return;
        }
        AdManager.interstitialAd.setFullScreenContentCallback(new AppOpenAdCallback(this, intent));
        AdManager.interstitialAd.show(this);
    }

    /** Runs callback, after the loaded interstitial when there is one. */
    public void runAdAction(SplashSingleInstance.AdFinishedCallback callback) {
        if (AdManager.interstitialAd == null) {
            callback.onAdFinished();
            AdManager.loadNextAd(getApplicationContext());
            return;
        }
        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void a() {
                AdManager.interstitialAd = null;
                AppOpenManager.isShowingAd = false;
                onFullScreenAdClosed();
                callback.onAdFinished();
                AdManager.loadNextAd(getApplicationContext());
            }

            @Override
            public void c(AdError adError) {
                AdManager.interstitialAd = null;
                onFullScreenAdClosed();
                callback.onAdFinished();
                AdManager.loadNextAd(getApplicationContext());
            }

            @Override
            public void e() {
                AdManager.onAdShown(BaseAdActivity.this);
            }
        });
        AdManager.interstitialAd.show(this);
    }

    /** Called when a full-screen ad is dismissed or fails to show. */
    public static void onFullScreenAdClosed() {
    }

    /** Target of AdManager.ReleaseListener. */
    public void handleRelease() {
    }
}

/*
 * A full-screen splash activity that reads the current ad order and picks a network from it. For
 * the interstitial network it loads an interstitial, handing the result to LoadFinishedListener,
 * or it calls AdLoader.preload when no interstitial ids are configured. Any other network leaves
 * the splash with no ad work started here.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.runtime.AdLoader;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import s3.Logger;

public class SplashSingleInstance extends BaseAdActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and before the config reads below.
        AdManager.setup(this);
        super.onCreate(savedInstanceState);
        /* activity splash is set with full screen*/
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_splash);

        AdLoader adLoader = new AdLoader(this);

        // displayAdsOrder must be non-empty here, because this method does not check for that.
        String adOrder = AdManager.config.displayAdsOrder.get(AdManager.config.alternativeAds ? AdManager.alternativeIndex : 0);
        // 0 selects the interstitial network, 1 the other one, -1 none
        int network = 0;
        // The hash is compared first and the full string second, so any order value that matches
        // neither encoded string ends with -1.
        int hashCode = adOrder.hashCode();
        if (hashCode != 2272) {
            if (hashCode != 63116253 || !adOrder.equals(Logger.text(-1196943391890L))) {
                network = -1;
            }
        } else if (adOrder.equals(Logger.text(-1222713195666L))) {
            network = 1;
        } else {
            network = -1;
        }
        // For network 1 and -1 nothing more happens in this method.
        if (network == 0) {
            // Preload
            if (AdManager.config.adMob.interstitialAd.isEmpty()) {
                adLoader.preload();
                return;
            }
            /* Load interstitial */
            AdRequest request = new AdRequest.Builder().build();
            // interstitialIndex picks the unit id. The listener gets both the loader and this
            // activity so it can continue once the load ends.
            InterstitialAd.load(this, AdManager.config.adMob.interstitialAd.get(AdManager.interstitialIndex), request, new LoadFinishedListener(adLoader, this));
        }
    }

    @Override
    public void onBackPressed() {
        // Do Nothing
    }

    /**
     * A single callback interface that signals the ad step has ended.
     */
    public interface AdFinishedCallback {
        void onAdFinished();
    }
}

/*
 * Links the splash's interstitial load to the end of the splash. A loaded ad is shown over the
 * splash. Dismissal of the ad, failure to show it, or failure to load it all lead the AdLoader to
 * finish the splash.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import app.runtime.AdLoader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shows the splash's interstitial once loaded; the splash ends when it closes or when none loads.
 */
public class LoadFinishedListener extends InterstitialAdLoadCallback {
    public final AdLoader adLoader;
    public final SplashSingleInstance splash;

    public LoadFinishedListener(AdLoader adLoader, SplashSingleInstance splash) {
        this.adLoader = adLoader;
        this.splash = splash;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The callback is set before show, so both dismissal (a) and failure to show (c) reach
        // adLoader.onAdFinished.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void a() {
                adLoader.onAdFinished();
            }

            @Override
            public void c(AdError error) {
                adLoader.onAdFinished();
            }
        });
        ad.show(splash);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Moves to the next configured interstitial id and wraps to the first: with three ids,
        // index 2 becomes 0.
        AdManager.interstitialIndex = (AdManager.interstitialIndex + 1) % AdManager.config.adMob.interstitialAd.size();
        // preload calls onAdFinished directly, so the splash ends without an ad.
        adLoader.preload();
    }
}

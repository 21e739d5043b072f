package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import app.ads.InterstitialAdCallback;
import app.ads.NativeAdLoader;
import app.ads.PrefsHelper;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;

/**
 * The app's ad and config state: the config loaded from the server, the start-screen and ad
 * counters, and the ad-aware navigation helpers.
 */
public class AdManager {

    public interface ReleaseListener {
        void release();
    }

    /** The app config; ListModel (the get-app.php answer) is this shape. */
    public static class AdConfig {
        public boolean adOnBack;
        public int startScreenRepeatCount;
        public List<String> startScreens = new ArrayList<>();
        public List<String> qurekaButtons = new ArrayList<>();
        public List<String> displayAdsOrder = new ArrayList<>();
        public boolean alternativeAds;
        public String preloadAppOpenValues = "";
        public String mTitle = "";
        public int activityCount = 1;
        public boolean flashingNative;
        public boolean customNative;
        public String privacyUrl = "";
        public String moreAppsUrl = "";
        public String qurekaUrl = "";
        public AdMob adMob = new AdMob();

        public static class AdMob {
            public List<String> appOpenId = new ArrayList<>();
            public List<String> interstitialAd = new ArrayList<>();
            public List<String> nativeAd = new ArrayList<>();
        }
    }

    public static AdConfig config = new AdConfig();
    public static int screenCounter;
    // A connected broadcast loads only while this is set, so it starts set (AdConfigReceiver).
    public static boolean loadPending = true;
    public static int adIndex;
    public static int alternativeIndex;
    public static int interstitialIndex;
    public static int nativeAdIndex;
    public static int activityCounter;
    /** The loaded interstitial, or null. */
    public static InterstitialAd interstitialAd;
    /** The activity whose onCreate starts the config load (set by initAds). */
    static BaseAdActivity configActivity;

    public static void setup(Context context) {
        if (PrefsHelper.instance == null) PrefsHelper.instance = new PrefsHelper(context.getApplicationContext());
    }

    public static void initAds(BaseAdActivity activity) {
        setup(activity);
        configActivity = activity;
        // A new start loads the config again and counts its start screens from the beginning.
        loadPending = true;
        screenCounter = 0;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when no interstitial is configured, so screens open without going through an ad. */
    public static boolean isReady() {
        return config.adMob.interstitialAd.isEmpty();
    }

    public static void privacy(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(config.privacyUrl)));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        open(activity, Intent.createChooser(intent, "Share"));
    }

    public static void rateApp(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void moreApps(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(config.moreAppsUrl)));
    }

    static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- Ads ----

    /** Opens the intent with no ad (the fallback when an ad cannot show). */
    public static void openActivity(BaseAdActivity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /** Requests the next interstitial unless one is loaded or none is configured. */
    public static void loadNextAd(Context context) {
        List<String> ids = config.adMob.interstitialAd;
        if (interstitialAd != null || ids.isEmpty()) return;
        InterstitialAd.load(context, ids.get(interstitialIndex % ids.size()), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialIndex = (interstitialIndex + 1) % ids.size();
                    }
                });
    }

    public static void onAdShown(BaseAdActivity activity) {
        AppOpenManager.isShowingAd = true;
    }

    public static void onNativeAdShown(BaseAdActivity activity) {
    }

    public static void showNativeAd(BaseAdActivity activity, ViewGroup container) {
        if (config.adMob.nativeAd.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        // The row height NativeAdLoader applies when flashingNative is set: 250dp in pixels.
        double heightPx = 250 * activity.getResources().getDisplayMetrics().density;
        new AdLoader.Builder(activity, config.adMob.nativeAd.get(nativeAdIndex))
                .forNativeAd(new NativeAdLoader(container, heightPx, activity))
                .withAdListener(new InterstitialAdCallback())
                .build().loadAd(new AdRequest.Builder().build());
    }

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }
}

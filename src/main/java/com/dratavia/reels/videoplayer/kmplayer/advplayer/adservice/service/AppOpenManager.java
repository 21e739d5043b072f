/*
 * Shows app-open ads when the app process comes to the foreground. Activity callbacks keep
 * currentActivity pointing at the latest started or resumed activity, and loading, showing and
 * launching all use that activity. The process ON_START event either opens SplashSingleInstance or
 * tries to show a cached ad. When no ad can be shown, it loads one instead. A failed load rotates
 * AdManager.adIndex and schedules a retry through showAdAfterDelay. State shared with other
 * classes lives in AdManager (config, adIndex, alternativeIndex) and in the static isShowingAd and
 * excludedActivities.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenShowTask;

import e1.AppLifecycleListener;

import listeners.AdCloseListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.HashSet;

public class AppOpenManager implements AppLifecycleListener, Application.ActivityLifecycleCallbacks {
    /**
     * Static and read in showAppOpenAd, so a second ad is not shown on top of one that is already
     * open.
     */
    public static boolean isShowingAd;
    public long loadTime = 0;
    /**
     * Holds ComponentName.toString() strings. Names in any other form never match.
     */
    public static final HashSet<String> excludedActivities = new HashSet<String>();
    public Activity currentActivity;
    public final Handler handler;
    public int showCount = 0;
    public AppOpenAd appOpenAd = null;
    public interface AppOpenCloseCallback  {
    }


    public static AppOpenManager instance;
    public AppOpenManager(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        handler = new Handler(application.getMainLooper());
    }

    /**
     * For example, "3-5" lets a retry be scheduled while showCount is below 3, each one posted
     * 5000 ms later. If the value is malformed, the exception is caught and handling falls through
     * to the close path, as it does once the limit is reached.
     */
    public static void showAdAfterDelay(AppOpenManager appOpenManager, AppOpenCloseCallback appOpenCloseCallback) {
        try {
            String[] preloadValues = AdManager.config.preloadAppOpenValues.split("-"); // format: maxRetries-delaySeconds
            if (appOpenManager.showCount < Integer.parseInt(preloadValues[0])) {
                long delay = Integer.parseInt(preloadValues[1]) * 1000L;
                appOpenManager.handler.postDelayed(new AppOpenShowTask(appOpenManager, appOpenCloseCallback), delay);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-null callback must also implement AdCloseListener, or this cast throws.
        if (appOpenCloseCallback != null) {
            ((AdCloseListener) appOpenCloseCallback).onClosed();
        }
        appOpenManager.showCount = 0;
    }

    public void loadAd(final AppOpenCloseCallback callback) {
        // Returns at once if a fresh ad is already cached or no ad unit ids are configured. The
        // list must be non-empty because the id is chosen by index and the index is taken modulo
        // its size.
        if (isAdAvailable() || AdManager.config.adMob.appOpenId.isEmpty()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                showCount = 0;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Rotates through the ad unit ids. With 3 ids, index 2 wraps to 0.
                AdManager.adIndex = (AdManager.adIndex + 1) % AdManager.config.adMob.appOpenId.size();
                showAdAfterDelay(AppOpenManager.this, callback);
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        // currentActivity is passed as the context, so it must already be set by an activity
        // callback.
        AppOpenAd.load(
                currentActivity, AdManager.config.adMob.appOpenId.get(AdManager.adIndex), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback );
    }

    public boolean isAdAvailable() {
        // 4 * 3600000 = 14,400,000 ms, so a cached ad counts as usable for 4 hours after it loads.
        return appOpenAd != null && (new Date().getTime() - loadTime) < (4 * 3600000);
    }

    public void showAppOpenAd() {
        if (AdManager.config.displayAdsOrder.isEmpty()) return;
        // Uses alternativeIndex only when alternativeAds is set, and otherwise always uses the
        // first entry.
        String adOrder = AdManager.config.displayAdsOrder.get(AdManager.config.alternativeAds ? AdManager.alternativeIndex : 0);
        switch (adOrder) {
            // "GG" and any other value not listed here show nothing.
            case "GG": {
                break;
            }
            case "Admob": {
                // Check if the current activity is in the excluded list
                boolean isActivityExcluded = excludedActivities.contains(currentActivity.getComponentName().toString());
                if (!isShowingAd && isAdAvailable() && !isActivityExcluded) {
                    AppOpenContentCallback fullScreenContentCallback = new AppOpenContentCallback(this);
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(currentActivity);

                } else {
                    // Passes a null callback, so a failed load here schedules retries without
                    // notifying any close listener.
                    loadAd(null);
                }
                break;
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    /**
     * Fires when the whole process comes to the foreground, not on every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (AdManager.config.mTitle.equals("1")){
            Intent intent = new Intent(currentActivity, SplashSingleInstance.class);
            // NEW_TASK is set so the splash starts from the given context in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            currentActivity.startActivity(intent);

        } else {
            showAppOpenAd();
        }

    }

}

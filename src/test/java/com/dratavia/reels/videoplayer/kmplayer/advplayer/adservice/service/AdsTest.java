/*
 * Drives the app's activities under Robolectric to check when ads appear. It covers interstitials
 * on back and on screen changes, native ad rows in the all-videos list, the app-open ad when the
 * process returns to the foreground, and the notification posted for a push message. AdManager and
 * AppOpenManager keep their state in static fields, so setUp resets them and tearDown restores the
 * config and detaches the manager from the process lifecycle. setUp also makes AsyncTask work run
 * inline and writes twelve clips into DCIM/Camera for the lists to show.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdAwareAdapter;
import app.ads.AppOpenAdCallback;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.*;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.firebase.messaging.RemoteMessage;
import media.VideoItem;
import mediastore.MediaStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Context ctx;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // Static config, ad and counters would otherwise carry one test's settings and counts into
        // the next.
        AdManager.config = new AdManager.AdConfig();
        AdManager.interstitialAd = null;
        AdManager.activityCounter = AdManager.interstitialIndex = AdManager.nativeAdIndex = AdManager.adIndex = 0;
        AppOpenManager.isShowingAd = false;
        // AsyncTask work now runs on the calling thread, so work started that way is finished when
        // the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MediaStoreStandIn.register();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        // Twelve 64-byte files, clip1.mp4 to clip12.mp4; the native ad test counts its rows from
        // these twelve.
        for (int i = 1; i <= 12; i++) {
            Files.write(new File(camera, "clip" + i + ".mp4").toPath(), new byte[64]);
        }
    }

    @After
    public void tearDown() {
        // The process lifecycle is one for the whole run: leave it stopped, with no observer of ours.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(AppOpenManager.instance);
        AdManager.config = new AdManager.AdConfig();
        // Set only by the app-open test; cleared so later tests start without it.
        System.clearProperty("str-1196943391890");
    }

    static void idle() {
        // Runs everything queued on the main looper, such as work posted by the activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through to resumed and visible; idling afterwards lets work
        // posted during that finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    ActivityPlayerMain main() {
        return start(ActivityPlayerMain.class, null);
    }

    /** Taps the Camera folder row (as a tap more than two seconds after the last one). */
    Intent openCamera(ActivityPlayerMain main) {
        // Without this reset, a second tap in the same test could fall inside the two-second
        // window and be ignored.
        ActivityPlayerMain.folderAdapter.lastClickTime = 0;
        main.recyclerView.getChildAt(0).performClick();
        // The intent the tap started, or null if it started none.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Builds one of each screen the back test presses on: the main list, the Camera folder list
     * opened by a tap, all videos, timeline, recycle bin, and the player. The player is given
     * clip1 as a one-item list at position 0.
     */
    List<Activity> screens() {
        ArrayList<VideoItem> videos = new ArrayList<>();
        VideoItem item = new VideoItem();
        // clip1.mp4 is one of the files setUp wrote, so the player has a real file to open.
        item.title = item.fileName = "clip1.mp4";
        item.path = item.uri = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip1.mp4").getPath();
        videos.add(item);
        ActivityPlayerMain main = main();
        return Arrays.asList(main, start(ActivityVideoList.class, openCamera(main)),
                start(ActivityAllVideos.class, null), start(ActivityTimeLine.class, null),
                start(ActivityRecycleBin.class, null),
                start(ActivityVideoPlayer.class, new Intent(ctx, ActivityVideoPlayer.class)
                        .putExtra("list", (Serializable) videos).putExtra("position", 0)));
    }

    @Test
    public void backShowsTheAdThenGoesBackOnlyWithAdOnBack() {
        // One interstitial unit, so loadNextAd has something to load.
        AdManager.config.adMob.interstitialAd = Arrays.asList("unit-i");
        for (boolean adOnBack : new boolean[]{true, false}) {
            AdManager.config.adOnBack = adOnBack;
            for (Activity screen : screens()) {
                // Clearing the ad first means the ad captured next was loaded for this screen.
                AdManager.interstitialAd = null;
                AdManager.loadNextAd(ctx);
                InterstitialAd ad = AdManager.interstitialAd;
                screen.onBackPressed();
                String name = screen.getClass().getSimpleName() + " adOnBack=" + adOnBack;
                // The screen finishes on back whether or not the ad is shown.
                assertTrue(name, screen.isFinishing());
                // A shown ad has its callback set; with adOnBack false, none is set.
                assertEquals(name, adOnBack, ad.callback != null);
                // A shown ad is used up and the next one loaded; an unshown one stays.
                assertEquals(name, adOnBack, AdManager.interstitialAd != ad);
                // Either way an ad is ready for the next screen.
                assertNotNull(name, AdManager.interstitialAd);
            }
        }
    }

    @Test
    public void navigationShowsTheAdOnEveryActivityCountThChangeThenOpensTheTarget() {
        AdManager.config.adMob.interstitialAd = Arrays.asList("unit-i");
        // With activityCount 2, the ad is shown on the first change, skipped on the second and
        // shown again on the third.
        AdManager.config.activityCount = 2;
        ActivityPlayerMain main = main();
        AdManager.loadNextAd(ctx);
        for (int change = 0; change < 3; change++) {
            InterstitialAd ad = AdManager.interstitialAd;
            Intent opened = openCamera(main);
            // The folder's list opens on every change, with or without the ad.
            assertEquals(ActivityVideoList.class.getName(), opened.getComponent().getClassName());
            boolean withAd = change != 1;
            // Whether this change showed the ad is read from the callback of the ad that was ready
            // before the tap.
            assertEquals("change " + change, withAd, ad.callback instanceof AppOpenAdCallback);
            // activityCounter is 1 right after a change that showed the ad and 0 after one that
            // did not, so it reads 1, 0, 1 over the three changes.
            assertEquals(withAd ? 1 : 0, AdManager.activityCounter);
            assertNotNull(AdManager.interstitialAd);
            assertFalse(AppOpenManager.isShowingAd);
        }
    }

    @Test
    public void twelveVideosGiveFourteenRowsWithNativeAdsAtSixAndThirteen() {
        AdManager.config.adMob.nativeAd = Arrays.asList("unit-n1", "unit-n2");
        ActivityAllVideos all = start(ActivityAllVideos.class, null);
        AdAwareAdapter<?> adapter = all.adapter;
        // Twelve videos plus one ad row after each run of six: videos in rows 0-5 and 7-12, ads at
        // 6 and 13, 14 rows in all.
        assertEquals(14, adapter.getItemCount());
        for (int position = 0; position < 14; position++) {
            // View type 1 marks an ad row; every other row is a video.
            assertEquals("row " + position, position == 6 || position == 13, adapter.getItemViewType(position) == 1);
        }
        // Each ad row is filled as it is created, the next one with the next native unit.
        List<String> units = new ArrayList<>();
        for (int row = 0; row < 2; row++) {
            // Creating an ad holder fills its container straight away with one NativeAdView.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(all.recyclerView, 1);
            ViewGroup container = ((AdAwareAdapter.AdViewHolder) holder).adContainer;
            assertEquals(1, container.getChildCount());
            NativeAdView adView = (NativeAdView) container.getChildAt(0);
            units.add(adView.nativeAd.adUnitId);
            // The body text names the unit the ad was loaded from.
            assertEquals("Ad unit " + units.get(row), ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        }
        // Compared as sets, so the two rows must use both units, in either order.
        assertEquals(new HashSet<>(AdManager.config.adMob.nativeAd), new HashSet<>(units));
    }

    /** Starts the process lifecycle as the host does from the manifest's provider, dropping earlier tests' apps. */
    void processLifecycle() throws Exception {
        // Finds the provider the manifest declares for the process lifecycle, by its authority.
        ProviderInfo provider = ctx.getPackageManager().resolveContentProvider(
                "com.dratavia.reels.videoplayer.kmplayer.advplayer.lifecycle-process", 0);
        assertEquals(ProcessLifecycleOwnerInitializer.class.getName(), provider.name);
        // The library sets up once per process; each test's app is a new one.
        Field once = Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
        once.setAccessible(true);
        ((AtomicBoolean) once.get(null)).set(false);
        // Creating the provider runs the same process lifecycle setup the app gets at launch.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, provider.authority);
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        // Every observer except AppOpenManager.instance is collected here and removed after the
        // loop, so only this test's manager still watches the process.
        List<LifecycleObserver> stale = new ArrayList<>();
        for (Object entry : (Iterable<?>) observers.get(registry)) {
            LifecycleObserver observer = (LifecycleObserver) ((Map.Entry<?, ?>) entry).getKey();
            if (observer != AppOpenManager.instance) stale.add(observer);
        }
        stale.forEach(registry::removeObserver);
    }

    static void background(ActivityController<?> controller) {
        controller.pause().stop();
        // The process lifecycle reports a stop only after a short delay once the last activity
        // stops, so the looper is run a full second ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void foregroundShowsTheAppOpenAdOnceLoadedOrTheSplashForTitleOne() throws Exception {
        processLifecycle();
        AdManager.config.displayAdsOrder = Arrays.asList("Admob");
        AdManager.config.adMob.appOpenId = Arrays.asList("unit-o");
        AppOpenManager manager = AppOpenManager.instance;
        // setup() brings the first activity to the foreground while no ad is ready yet.
        ActivityController<ActivityAllVideos> controller = Robolectric.buildActivity(ActivityAllVideos.class).setup();
        try {
            // The first foreground finds no ad and loads one; the next shows it and loads another.
            AppOpenAd loaded = manager.appOpenAd;
            assertNotNull(loaded);
            // Loaded but not shown yet, so no callback is set.
            assertNull(loaded.callback);
            background(controller);
            // Leaving and coming back counts as a return to the foreground.
            controller.restart().resume();
            // The earlier ad is now shown, and a different one has been loaded in its place.
            assertTrue(loaded.callback instanceof AppOpenContentCallback);
            assertNotNull(manager.appOpenAd);
            assertNotSame(loaded, manager.appOpenAd);
            assertFalse(AppOpenManager.isShowingAd);

            // With mTitle "1", the next return starts the splash screen instead of showing the
            // app-open ad.
            AdManager.config.mTitle = "1";
            AppOpenAd next = manager.appOpenAd;
            background(controller);
            controller.restart().resume();
            // The ad loaded after the last showing stays unshown.
            assertNull(next.callback);
            Intent splash = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(SplashSingleInstance.class.getName(), splash.getComponent().getClassName());

            // The splash shows its interstitial and closes once the ad is dismissed.
            System.setProperty("str-1196943391890", "Admob");
            AdManager.config.adMob.interstitialAd = Arrays.asList("unit-i");
            ActivityController<SplashSingleInstance> splashScreen = Robolectric.buildActivity(SplashSingleInstance.class, splash).setup();
            assertTrue(splashScreen.get().isFinishing());
            // The splash is stopped too, so it does not keep the process in the foreground.
            background(splashScreen);
        } finally {
            // Leaves the process lifecycle stopped, as tearDown expects, even when an assertion
            // failed.
            background(controller);
        }
    }

    @Test
    public void pushWithTitleAndBodyPostsItAndOneWithoutPostsNone() {
        // setupService creates the service and calls its onCreate.
        FCMService service = Robolectric.setupService(FCMService.class);
        NotificationManager notifications = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message with no notification fields posts nothing.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(0, shadowOf(notifications).size());

        Bundle data = new Bundle();
        // The gcm.n.* keys are where RemoteMessage finds a notification part and reads its title
        // and body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New videos");
        data.putString("gcm.n.body", "Three clips were added");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(1, shadowOf(notifications).size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New videos", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Three clips were added", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Posted on the channel named by the default_notification_channel_id string resource.
        assertEquals(ctx.getString(R.string.default_notification_channel_id), posted.getChannelId());
        // Tapping the notification is expected to open SplashActivity.
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.SplashActivity", open.getComponent().getClassName());
    }
}

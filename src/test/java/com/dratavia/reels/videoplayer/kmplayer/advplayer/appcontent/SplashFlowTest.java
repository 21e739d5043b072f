/*
 * Drives the app's launch through Robolectric against a local ConfigServer that serves JSON from a
 * temporary file. Each test writes the config, builds SplashActivity, then walks the screens by
 * building each next activity from the intent the previous one started. Static state in AdManager
 * and PrefsHelper is set anew before every test, and the server's system properties are cleared
 * after it. The helpers poll the main looper, because the config and location loads finish off the
 * main thread and post their results back. Failure paths cover a stopped server and a device with
 * no active network.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import org.robolectric.RuntimeEnvironment;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.extras.StartOneActivity;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdConfigReceiver;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.ConfigHost;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.LocationCallback;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.ads.PrefsHelper;
import configserver.ConfigServer;
import strings.Logger;

/** The app start: splash, config from the server stand-in, location, start screens, home. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /**
     * Keys this app's entry in the config's apps map, and ends the market details link that the
     * Rate Us button opens.
     */
    static final String PKG = "com.dratavia.reels.videoplayer.kmplayer.advplayer";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    ConfigServer server;
    /**
     * The file the server reads; config rewrites it before the splash starts, so every test sets
     * its own data.
     */
    File data;
    Context ctx;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // These fields are static, so each test sets them instead of inheriting what an earlier
        // test's splash left in them; the counter and the pending flag start from the same values
        // in every test.
        PrefsHelper.instance = new PrefsHelper(ctx);
        AdManager.config = new AdManager.AdConfig();
        AdManager.screenCounter = 0;
        AdManager.loadPending = true;
        data = tmp.newFile("data.json");
        server = new ConfigServer(data);
        // After start the server's address is published through system properties;
        // serverStoppedShowsRetryThatLoadsAgain reads the port back from http.proxyPort so it can
        // restart on the same one.
        server.start(0);
        server.applySystemProperties();
        // The system's sticky connectivity broadcast, delivered when the receiver registers.
        ctx.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the proxy and base URL properties, so no later test is routed to a server that
        // has stopped.
        for (String p : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", ConfigServer.BASE_URL_PROPERTY}) System.clearProperty(p);
    }

    /**
     * Writes one app entry under PKG, or an empty apps map when appJson is null, which is how a
     * package the server does not know looks. The two location entries are fixed: one has padded,
     * mixed-case names and one has an empty city. For example, config("{}") gives
     * {"apps":{"<PKG>":{}},"locations":{...}}.
     */
    void config(String appJson) throws Exception {
        Files.writeString(data.toPath(), "{\"apps\":{" + (appJson == null ? "" : "\"" + PKG + "\":" + appJson)
                + "},\"locations\":{\"203.0.113.7\":{\"country\":\" France \",\"city\":\" Paris \",\"regionName\":\"Ile-de-France\"},"
                + "\"198.51.100.4\":{\"country\":\"India\",\"city\":\"\",\"regionName\":\"Gujarat\"}}}");
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each round, so a condition
     * gets about 10 s. The condition is checked before any idling, so one that already holds
     * returns at once.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // The assignment inside the condition keeps the last result for the assert after the loop.
        for (int i = 0; i < 500 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", ok);
    }

    /**
     * A one-element array lets the lambda hand the intent out. getNextStartedActivity removes the
     * intent from the shadow's queue, so a second call waits for a newer start.
     */
    static Intent next(Activity a) throws InterruptedException {
        Intent[] out = new Intent[1];
        waitFor(() -> (out[0] = shadowOf(a).getNextStartedActivity()) != null);
        return out[0];
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles so that work the click posts to the main thread runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String target(Intent i) {
        // Null for an implicit intent, such as a chooser or a market link, which carries an action
        // or data instead of a component.
        return i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void startScreensFromConfigThenHome() throws Exception {
        // Three screens, each a comma list of the labels for its three buttons; the last entry,
        // dashboard, is the screen that has privacy and start buttons instead.
        config("{\"startScreenRepeatCount\":3,\"startScreens\":[\"Go,Share App,Dance\",\"Next,Rate Us,More Apps\",\"dashboard\"],"
                + "\"privacyUrl\":\"http://127.0.0.1/privacy\",\"moreAppsUrl\":\"market://search?q=video\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent i = next(splash);
        assertEquals(StartOneActivity.class.getName(), target(i));
        // By the time the splash starts the first screen, it has stored the server's values in
        // AdManager.config.
        assertEquals(3, AdManager.config.startScreenRepeatCount);

        StartOneActivity one = Robolectric.buildActivity(StartOneActivity.class, i).setup().get();
        assertEquals("Go", ((TextView) one.findViewById(R.id.ad_call_to_action)).getText().toString());
        // The second label, Share App, opens a chooser; the third, Dance, matches no action and
        // only shows a toast.
        click(one, R.id.ad_call_to_action_two);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(one).getNextStartedActivity().getAction());
        Thread.sleep(1100);
        click(one, R.id.ad_call_to_action_three);
        assertEquals("cannot perform action", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        click(one, R.id.ad_call_to_action);
        i = shadowOf(one).getNextStartedActivity();
        // The first button, labelled Go here, moves on to the next start screen, which is another
        // StartOneActivity.
        assertEquals(StartOneActivity.class.getName(), target(i));

        StartOneActivity two = Robolectric.buildActivity(StartOneActivity.class, i).setup().get();
        // Two start screens have been built, so the counter counts the screens shown in this run.
        assertEquals(2, AdManager.screenCounter);
        click(two, R.id.ad_call_to_action_two);
        assertEquals("market://details?id=" + PKG, shadowOf(two).getNextStartedActivity().getDataString());
        View tag = two.findViewById(R.id.ivAdTag);
        assertEquals(View.VISIBLE, tag.getVisibility());
        // The ad tag marks the third button, More Apps, by pinning its top to that button's top.
        assertEquals(R.id.ad_call_to_action_three, ((ConstraintLayout.LayoutParams) tag.getLayoutParams()).topToTop);
        Thread.sleep(1100);
        click(two, R.id.ad_call_to_action_three);
        assertEquals("market://search?q=video", shadowOf(two).getNextStartedActivity().getDataString());
        Thread.sleep(1100);
        click(two, R.id.ad_call_to_action);
        i = shadowOf(two).getNextStartedActivity();

        // The third entry, dashboard: its buttons open privacyUrl and then the home screen.
        StartOneActivity dash = Robolectric.buildActivity(StartOneActivity.class, i).setup().get();
        assertNotNull(dash.findViewById(R.id.gb_privacy));
        click(dash, R.id.gb_privacy);
        assertEquals("http://127.0.0.1/privacy", shadowOf(dash).getNextStartedActivity().getDataString());
        Thread.sleep(2100);
        click(dash, R.id.gb_start);
        i = shadowOf(dash).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), target(i));

        VideoPlayerActivity home = Robolectric.buildActivity(VideoPlayerActivity.class, i).setup().get();
        int[] ids = {R.id.btnFolders, R.id.btnAllVideos, R.id.btnTimeLine, R.id.btnRecycleBin};
        Class<?>[] to = {ActivityPlayerMain.class, ActivityAllVideos.class, ActivityTimeLine.class, ActivityRecycleBin.class};
        // Each home button opens the activity at the same index in the array to.
        for (int k = 0; k < ids.length; k++) {
            click(home, ids[k]);
            assertEquals(to[k].getName(), target(shadowOf(home).getNextStartedActivity()));
        }
    }

    @Test
    public void secondStartInSameProcessLoadsAgainFromFirstScreen() throws Exception {
        // With a repeat count of 2, the second screen's first button goes home. The loop starts
        // the app twice without resetting AdManager, and the second start must show Go again, so a
        // new splash begins from the first screen instead of carrying on the count.
        config("{\"startScreenRepeatCount\":2,\"startScreens\":[\"Go,Share App,Dance\",\"Next,Rate Us,More Apps\"]}");
        for (int start = 0; start < 2; start++) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent i = next(splash);
            assertEquals(StartOneActivity.class.getName(), target(i));
            StartOneActivity one = Robolectric.buildActivity(StartOneActivity.class, i).setup().get();
            assertEquals("Go", ((TextView) one.findViewById(R.id.ad_call_to_action)).getText().toString());
            click(one, R.id.ad_call_to_action);
            StartOneActivity two = Robolectric.buildActivity(StartOneActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
            click(two, R.id.ad_call_to_action);
            assertEquals(VideoPlayerActivity.class.getName(), target(shadowOf(two).getNextStartedActivity()));
        }
    }

    @Test
    public void noStartScreenGoesHome() throws Exception {
        // A repeat count of 0 skips the listed screens; an unknown package keeps the empty defaults.
        for (String app : new String[]{"{\"startScreenRepeatCount\":0,\"startScreens\":[\"dashboard\"]}", null}) {
            // Sets a fresh config each round, because the first round's load filled
            // AdManager.config with the dashboard list.
            AdManager.config = new AdManager.AdConfig();
            config(app);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(VideoPlayerActivity.class.getName(), target(next(splash)));
        }
    }

    @Test
    public void locationStoredLowerCasedAndTrimmedOnlyWhenComplete() throws Exception {
        // An app entry with no fields still lets the load finish.
        config("{}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash);
        // The finished load unregisters the receiver, so a later reconnect starts nothing.
        assertNull(splash.configHost.receiver);
        // A receiver built by hand on the splash's ConfigHost issues location lookups directly,
        // one address at a time.
        AdConfigReceiver receiver = new AdConfigReceiver(new ConfigHost.Listener(splash.configHost));
        // The three preference keys are built with Logger.text; only the values stored under them
        // are checked.
        String kCity = Logger.text(-6269299768466L), kState = Logger.text(-6307954474130L), kCountry = Logger.text(-6350904147090L);
        assertFalse(PrefsHelper.instance.hasValue(kCountry));

        // The entry with an empty city stores nothing, not even the country it does have. Each
        // finished lookup makes the splash start another screen, and next waits for that start
        // before the prefs are read.
        receiver.apiService.getQ("198.51.100.4").enqueue(new LocationCallback(receiver));
        next(splash);
        assertFalse(PrefsHelper.instance.hasValue(kCountry));

        // The padded entry is trimmed and lower-cased: " Paris " becomes "paris" and
        // "Ile-de-France" becomes "ile-de-france".
        receiver.apiService.getQ("203.0.113.7").enqueue(new LocationCallback(receiver));
        next(splash);
        assertEquals("paris", PrefsHelper.instance.prefs.getString(kCity, null));
        assertEquals("ile-de-france", PrefsHelper.instance.prefs.getString(kState, null));
        assertEquals("france", PrefsHelper.instance.prefs.getString(kCountry, null));
    }

    @Test
    public void serverStoppedShowsRetryThatLoadsAgain() throws Exception {
        config("{\"startScreenRepeatCount\":1,\"startScreens\":[\"dashboard\"]}");
        // Read before stopping, because the proxy properties still point at this port and the
        // restart has to use it.
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> snackbarText(splash) != null);
        assertEquals("Cannot connect to Server!", snackbarText(splash).getText().toString());
        // The failed load starts no screen.
        assertNull(shadowOf(splash).getNextStartedActivity());

        server.start(port);
        // The snackbar's retry action loads again; a repeat count of 1 with dashboard sends the
        // splash to StartOneActivity.
        click(splash, R.id.snackbar_action);
        assertEquals(StartOneActivity.class.getName(), target(next(splash)));
    }

    @Test
    public void offlineWaitsForConnectivityBroadcast() throws Exception {
        config("{}");
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the online state can be restored later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> snackbarText(splash) != null);
        // The extra time and idle show that nothing starts without the broadcast, not merely that
        // nothing has started yet.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(online);
        // An empty config has no start screens, so the reconnect goes straight home.
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(VideoPlayerActivity.class.getName(), target(next(splash)));
    }

    /**
     * Snackbars attach to the window, so the text is looked up from the decor view; this returns
     * null until one is shown.
     */
    static TextView snackbarText(Activity a) {
        return a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
    }
}

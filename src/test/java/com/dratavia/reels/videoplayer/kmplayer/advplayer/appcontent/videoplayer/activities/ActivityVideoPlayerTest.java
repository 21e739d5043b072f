/*
 * Tests ActivityVideoPlayer, and ActivityVideoPrivate for recycle-bin files, through Robolectric.
 * setUp writes three small files under the external Movies directory, registers each with
 * ShadowMediaMetadataRetriever as 120 s long, and opens the player on the middle one. The tests
 * read the screen's fields directly and drive it with clicks, synthetic touch gestures, popup menu
 * picks and activity results, idling the main looper where work is posted. Gestures are checked
 * twice: while the finger is down, for the overlay text, and after it lifts, for the volume,
 * brightness or position that was applied.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;

import com.google.android.exoplayer2.SimpleExoPlayer;

import media.RecycleBinItem;
import media.VideoItem;
import mediastore.MediaStoreStandIn;

/** The player screen, opened from a list of three videos at the middle one, and the bin's player. */
@RunWith(RobolectricTestRunner.class)
public class ActivityVideoPlayerTest {
    Context ctx;
    /**
     * The items passed to the screen as its list extra; index 1, Bravo, plays first.
     */
    final ArrayList<VideoItem> videos = new ArrayList<>();
    ActivityController<ActivityVideoPlayer> controller;
    ActivityVideoPlayer activity;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        AdManager.config = new AdManager.AdConfig();
        MediaStoreStandIn.register();
        for (String name : new String[]{"Alpha", "Bravo", "Charlie"}) {
            File file = video(new File(Environment.getExternalStorageDirectory(), "Movies"), name + ".mp4");
            VideoItem item = new VideoItem();
            item.title = name;
            item.fileName = file.getName();
            // path and uri hold the same file path; assertPlaying compares the player's item
            // against Uri.parse of it.
            item.path = item.uri = file.getPath();
            videos.add(item);
        }
        controller = Robolectric.buildActivity(ActivityVideoPlayer.class, new Intent(ctx, ActivityVideoPlayer.class)
                .putExtra("list", (Serializable) videos).putExtra("position", 1)).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Creates the directory if needed and writes 64 zero bytes. The 120000 ms duration is what the
     * player shows as 02:00, and it bounds forward seeks.
     */
    static File video(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[64]);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "120000");
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the screen's title, the URI of the item loaded into its player, and that the player
     * is set to play once ready.
     */
    void assertPlaying(ActivityVideoPlayer screen, String title, String path) {
        assertEquals(title, screen.titleText.getText().toString());
        assertEquals(Uri.parse(path), screen.player.item.uri);
        assertTrue(screen.player.playWhenReady);
    }

    @Test
    public void showsTheTitleAndStepsThroughTheList() {
        assertPlaying(activity, "Bravo", videos.get(1).uri);
        // Kept to check that moving away releases this instance.
        SimpleExoPlayer first = activity.player;
        activity.prevButton.performClick();
        assertPlaying(activity, "Alpha", videos.get(0).uri);
        // The player that is left is released, not only stopped.
        assertTrue(first.released);
        // Before the first the screen stays at the first.
        activity.prevButton.performClick();
        assertPlaying(activity, "Alpha", videos.get(0).uri);
        assertEquals(0, activity.currentIndex);
        activity.nextButton.performClick();
        activity.nextButton.performClick();
        assertPlaying(activity, "Charlie", videos.get(2).uri);
        assertFalse(activity.isFinishing());
        // Past the last the player stops and the screen closes.
        activity.nextButton.performClick();
        assertEquals(1, activity.player.state);
        assertTrue(activity.isFinishing());
        // Destroying the screen releases the player that was left stopped.
        controller.destroy();
        assertTrue(activity.player.released);
    }

    /**
     * The three control groups share one visibility, and the unlock button takes the opposite one:
     * visible bars hide it, hidden bars show it.
     */
    void assertBars(int visibility) {
        for (int id : new int[]{R.id.top_control, R.id.center_left_control, R.id.bottom_control}) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
        assertEquals(visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE, activity.unlockButton.getVisibility());
    }

    @Test
    public void lockHidesTheControlsUntilUnlockOrPause() {
        assertBars(View.VISIBLE);
        activity.lockButton.performClick();
        assertBars(View.INVISIBLE);
        activity.unlockButton.performClick();
        assertBars(View.VISIBLE);
        activity.lockButton.performClick();
        // Pausing while locked brings the controls back and clears the lock, so the screen never
        // resumes locked.
        controller.pause();
        assertBars(View.VISIBLE);
        assertFalse(activity.controlsLocked);
    }

    @Test
    public void cropCyclesResizeModesAndRotateSwitchesOrientation() {
        // The modes repeat after three clicks: the fourth click gives the first mode again.
        for (int mode : new int[]{3, 4, 0, 3}) {
            activity.cropButton.performClick();
            assertEquals(mode, activity.playerView.getResizeMode());
        }
        activity.rotateButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // The test applies the landscape configuration itself before it checks the layout that
        // depends on it.
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(land);
        // In landscape the title takes the whole stored width.
        assertEquals(activity.screenWidth, activity.titleText.getLayoutParams().width);
        activity.rotateButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    /**
     * Sends a down, one move at 20 ms and an up at 40 ms. whileHeld runs between the move and the
     * up, the only time the overlay boxes are shown.
     */
    void swipe(float fromX, float fromY, float toX, float toY, Runnable whileHeld) {
        long t = SystemClock.uptimeMillis();
        activity.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        activity.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        whileHeld.run();
        activity.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void swipesChangeVolumeBrightnessAndPosition() {
        // screenWidth is the screen's stored width; sideways seeks are measured against the player
        // view's own width, pw.
        float w = activity.screenWidth, h = activity.playerView.getHeight(), pw = activity.playerView.getWidth();
        assertTrue(h > 0 && pw > 0);
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int max = activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Half the height upwards adds half the maximum, truncated. With a maximum of 15 that is 5
        // + 7 = 12, shown as 12 * 100 / 15 = 80%.
        int volume = 5 + (int) (0.5f * max);
        // Right half, half the height upwards: volume, shown in percent of the maximum.
        swipe(0.75f * w, 0.75f * h, 0.75f * w, 0.25f * h, () -> {
            assertEquals(View.VISIBLE, activity.volumeBox.getVisibility());
            assertEquals(volume * 100 / max + "%", text(activity.volumeText));
        });
        assertEquals(volume, activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.GONE, activity.volumeBox.getVisibility());
        // Left half, a quarter upwards from the default 50%: brightness.
        swipe(0.25f * w, 0.75f * h, 0.25f * w, 0.5f * h, () -> {
            assertEquals(View.VISIBLE, activity.brightnessBox.getVisibility());
            assertEquals("75%", text(activity.brightnessText));
        });
        // The brightness lands on the window's attributes as a fraction.
        assertEquals(0.75f, activity.getWindow().getAttributes().screenBrightness, 0.0001f);
        // Sideways: seeks over at most 100 s, or the time there is in the drag's direction. The
        // start position is 1 ms, the index the screen passed to F.
        swipe(0.25f * pw, 0.5f * h, 0.75f * pw, 0.5f * h, () -> {
            assertEquals("+50s", text(activity.fastForwardText));
            assertEquals("00:50/", text(activity.fastForwardTargetText));
            assertEquals("02:00", text(activity.fastForwardAllText));
        });
        // Forward, the span is 100 s, the smaller of 100 s and the 119.999 s left. Half the width
        // therefore gives +50 s, and 1 + 50000 = 50001 ms.
        assertEquals(50001, activity.player.getCurrentPosition());
        // Back a quarter of the width, the span is only the 50.001 s behind, so the step is 12.5
        // s. It is shown truncated as -12s, and 50001 - 12500 = 37501 ms.
        swipe(0.75f * pw, 0.5f * h, 0.5f * pw, 0.5f * h, () -> {
            assertEquals("-12s", text(activity.fastForwardText));
            assertEquals("00:37/", text(activity.fastForwardTargetText));
        });
        assertEquals(37501, activity.player.getCurrentPosition());
        // Seeking keeps the item that is playing.
        assertEquals("Bravo", text(activity.titleText));
        assertEquals(1, activity.currentIndex);
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheLeftHalfChangesBrightness() {
        float pw = activity.playerView.getWidth(), h = activity.playerView.getHeight();
        // The swipe lies to the right of half the stored width yet left of the player's middle.
        // Brightness appearing therefore shows that the side is picked from the player view's
        // width.
        assertTrue(0.4f * pw > activity.screenWidth * 0.5f);
        swipe(0.4f * pw, 0.75f * h, 0.4f * pw, 0.5f * h, () -> assertEquals(View.VISIBLE, activity.brightnessBox.getVisibility()));
        assertEquals(View.GONE, activity.volumeBox.getVisibility());
    }

    /**
     * The share button opens a popup whose content is a ListView: position 0 shares and position 1
     * shows details.
     */
    void chooseFromMenu(int position) {
        activity.shareButton.performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, position, menu.getAdapter().getItemId(position));
        idle();
    }

    @Test
    public void menuShowsDetailsAndSharesTheVideo() {
        chooseFromMenu(1);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Bravo", text(details.findViewById(R.id.tvTitle)));
        assertEquals("Bravo.mp4", text(details.findViewById(R.id.tvFile)));
        assertFalse(activity.isFinishing());

        chooseFromMenu(0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Bravo", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The stream is a content URI, not the file path stored in the item.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // After sharing the screen leaves through back.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backStopsThePlayerAndLeavesAfterTheAdStep() {
        // With adOnBack set, back still stops the player and finishes the screen.
        AdManager.config.adOnBack = true;
        activity.backButton.performClick();
        assertEquals(1, activity.player.state);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingABinItemPlaysItInThePrivatePlayer() throws Exception {
        // Runs the bin screen's AsyncTask work inline, so its list is filled when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The private RecycleBin directory, from which the bin screen lists both files.
        File bin = ctx.getDir("RecycleBin", Context.MODE_PRIVATE);
        video(bin, "one.mp4");
        File two = video(bin, "two.mp4");
        Activity binScreen = Robolectric.buildActivity(ActivityRecycleBin.class).setup().get();
        idle();
        RecyclerView list = binScreen.findViewById(R.id.rvFolderList);
        // Rows are matched by name, because the list's order is not checked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i).findViewById(R.id.tvName)).equals("two.mp4")) list.getChildAt(i).performClick();
        }
        Intent opened = shadowOf(binScreen).getNextStartedActivity();
        assertEquals(ActivityVideoPrivate.class.getName(), opened.getComponent().getClassName());
        ActivityVideoPrivate player = Robolectric.buildActivity(ActivityVideoPrivate.class, opened).setup().get();
        idle();
        // The private player uses the item's file name as its title.
        assertPlaying(player, "two.mp4", two.getPath());
        AdManager.config.adOnBack = true;
        player.onBackPressed();
        assertEquals(1, player.player.state);
        assertTrue(player.isFinishing());
    }

    /**
     * Feeds results for requestCode. RESULT_OK leaves the screen alone, and RESULT_CANCELED raises
     * the Need Permissions dialog. The dialog's positive button then opens the overlay settings
     * for this package, expecting a result with the same code.
     */
    void assertOverlayPermissionFlow(ActivityVideoPlayer screen, int requestCode) {
        screen.onActivityResult(requestCode, Activity.RESULT_OK, null);
        assertFalse(screen.isFinishing());
        screen.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        // The screen stays behind the dialog, so the user can reach the settings.
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, settings.requestCode);
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.intent.getAction());
        assertEquals("package:" + ctx.getPackageName(), settings.intent.getDataString());
    }

    @Test
    public void refusedOverlayPermissionOffersTheSettingsAgain() {
        // Each screen uses its own request code: 2084 for the player and 2112 for the bin player.
        assertOverlayPermissionFlow(activity, 2084);
        // A bin item pointing at Alpha's file, because ActivityVideoPrivate takes RecycleBinItem
        // objects as its list.
        RecycleBinItem item = new RecycleBinItem();
        item.path = videos.get(0).path;
        item.name = item.fileName = "Alpha.mp4";
        ArrayList<RecycleBinItem> items = new ArrayList<>();
        items.add(item);
        ActivityVideoPrivate binPlayer = Robolectric.buildActivity(ActivityVideoPrivate.class,
                new Intent(ctx, ActivityVideoPrivate.class).putExtra("list", items)).setup().get();
        assertOverlayPermissionFlow(binPlayer, 2112);
    }
}

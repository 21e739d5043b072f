package media;

import static media.MediaScreensTest.idle;
import static media.MediaScreensTest.names;
import static media.MediaScreensTest.openSheet;
import static media.MediaScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityAllVideos;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityRecycleBin;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPrivate;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mediastore.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {
    final MediaScreensTest media = new MediaScreensTest();

    @Before
    public void setUp() throws Exception {
        media.setUp();
    }

    /** Deletes the video from the screen's sheet; the user answers the system's delete request. */
    static void delete(Activity screen, String name, boolean allow) {
        openSheet(screen, name).findViewById(R.id.llDelete).performClick();
        ShadowActivity.IntentSenderRequest request = shadowOf(screen).getLastIntentSenderRequest();
        assertEquals(1221, request.requestCode);
        shadowOf(screen).callOnActivityResult(request.requestCode, MediaStoreStandIn.answerDeleteRequest(allow), null);
        idle();
    }

    void assertDeleteFlow(Activity screen, File video, List<String> after) {
        File binCopy = new File(screen.getDir("RecycleBin", Context.MODE_PRIVATE), video.getName());
        List<String> before = names(screen);
        long size = video.length();
        delete(screen, video.getName(), false);
        assertTrue(video.exists());
        assertFalse(binCopy.exists());
        assertEquals(before, names(screen));

        delete(screen, video.getName(), true);
        assertFalse(video.exists());
        assertEquals(size, binCopy.length());
        assertEquals(after, names(screen));
    }

    @Test
    public void deleteFromAFolderIsUndoneOnCancelAndMovesTheVideoToTheBinOnConfirm() {
        assertDeleteFlow(media.openCamera(), media.trip, Collections.singletonList("party.mp4"));
    }

    @Test
    public void deleteFromAllVideosIsUndoneOnCancelAndMovesTheVideoToTheBinOnConfirm() {
        assertDeleteFlow(start(ActivityAllVideos.class, null), media.film, Arrays.asList("trip.mp4", "party.mp4"));
    }

    /** Media scans that keep the length each file has when its scan is asked for. */
    @Implements(MediaScannerConnection.class)
    public static class ScanLengths {
        static final List<Long> lengths = new ArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            lengths.add(new File(paths[0]).length());
        }
    }

    @Test
    @Config(shadows = ScanLengths.class)
    public void binListsRestoresAndDeletesForGood() throws Exception {
        ActivityAllVideos all = start(ActivityAllVideos.class, null);
        delete(all, "trip.mp4", true);
        delete(all, "film.mp4", true);
        ActivityRecycleBin recycleBin = start(ActivityRecycleBin.class, null);
        List<String> listed = names(recycleBin);
        Collections.sort(listed);
        assertEquals(Arrays.asList("film.mp4", "trip.mp4"), listed);

        MediaScreensTest.row(recycleBin, "trip.mp4").performClick();
        Intent play = shadowOf(recycleBin).getNextStartedActivity();
        assertEquals(ActivityVideoPrivate.class.getName(), play.getComponent().getClassName());
        List<RecycleBinItem> items = (List<RecycleBinItem>) play.getSerializableExtra("list");
        assertEquals("trip.mp4", items.get(play.getIntExtra("position", -1)).name);

        openSheet(recycleBin, "trip.mp4").findViewById(R.id.llRestore).performClick();
        idle();
        File restored = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RestoredVideo/trip.mp4");
        assertEquals(3072, restored.length());
        // The restored file is scanned once it is whole.
        assertEquals(Collections.singletonList(3072L), ScanLengths.lengths);
        assertEquals(Collections.singletonList("film.mp4"), names(recycleBin));

        File binCopy = new File(recycleBin.getDir("RecycleBin", Context.MODE_PRIVATE), "film.mp4");
        openSheet(recycleBin, "film.mp4").findViewById(R.id.llDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.no).performClick();
        assertFalse(ask.isShowing());
        assertTrue(binCopy.exists());
        openSheet(recycleBin, "film.mp4").findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle();
        assertFalse(binCopy.exists());
        assertEquals(View.VISIBLE, recycleBin.noDataView.getVisibility());
    }
}

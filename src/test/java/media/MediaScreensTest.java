package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityAllVideos;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityPlayerMain;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityTimeLine;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoList;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityVideoPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.ads.AdAwareAdapter;
import listeners.VideoDetailsDialog;
import mediastore.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    static final List<String> CAMERA_ROWS = Arrays.asList(
            "trip.mp4", "15 Mar 2024 | ", "3 KB | ", "NA", "Camera",
            "party.mp4", "10 Jan 2024 | ", "1.5 MB | ", "NA", "Camera");
    File trip;
    File party;
    File film;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MediaStoreStandIn.register();
        File root = Environment.getExternalStorageDirectory();
        trip = video(new File(root, "DCIM/Camera"), "trip.mp4", 3072, Calendar.MARCH, 15);
        party = video(new File(root, "DCIM/Camera"), "party.mp4", 1572864, Calendar.JANUARY, 10);
        film = video(new File(root, "Movies"), "film.mp4", 1536, Calendar.MARCH, 20);
        ShadowMediaMetadataRetriever.addMetadata(film.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3903000");
    }

    static File video(File dir, String name, int bytes, int month, int day) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[bytes]);
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(2024, month, day, 12, 0);
        file.setLastModified(date.getTimeInMillis());
        return file;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static View row(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rvFolderList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvName);
            if (title.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    static Dialog openSheet(Activity activity, String name) {
        row(activity, name).findViewById(R.id.ivMore).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    ActivityVideoList openCamera() {
        ActivityPlayerMain main = start(ActivityPlayerMain.class, null);
        row(main, "Camera").performClick();
        return start(ActivityVideoList.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void foldersShowTheirCountsAndOpenTheirVideosNewestFirst() {
        ActivityPlayerMain main = start(ActivityPlayerMain.class, null);
        assertEquals(Arrays.asList("Camera", "2 Videos  ", "Movies", "1 Video  "), texts(main.recyclerView));
        row(main, "Camera").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityVideoList.class.getName(), open.getComponent().getClassName());
        assertEquals(CAMERA_ROWS, texts(start(ActivityVideoList.class, open).recyclerView));
    }

    @Test
    public void allVideosListsEveryVideoAndARowOpensThePlayerAtIt() {
        ActivityAllVideos all = start(ActivityAllVideos.class, null);
        assertEquals(Arrays.asList("film.mp4", "20 Mar 2024 | ", "1.5 KB | ", "01:05:03", "Movies"),
                texts(all.recyclerView).subList(0, 5));
        assertEquals(CAMERA_ROWS, texts(all.recyclerView).subList(5, 15));
        row(all, "trip.mp4").performClick();
        Intent play = shadowOf(all).getNextStartedActivity();
        assertEquals(ActivityVideoPlayer.class.getName(), play.getComponent().getClassName());
        List<VideoItem> list = (List<VideoItem>) play.getSerializableExtra("list");
        VideoItem tapped = list.get(play.getIntExtra("position", -1));
        assertEquals(trip.getPath(), tapped.path);
        assertEquals(trip.getPath(), Uri.parse(tapped.uri).getPath());
    }

    @Test
    public void timelineShowsOnlyTheChosenMonthOrItsEmptyView() {
        ActivityTimeLine timeline = start(ActivityTimeLine.class, null);
        timeline.monthSpinner.setSelection(Calendar.MARCH);
        idle();
        assertEquals(Arrays.asList("film.mp4", "trip.mp4"), names(timeline));
        timeline.monthSpinner.setSelection(Calendar.FEBRUARY);
        idle();
        assertEquals(View.VISIBLE, timeline.noDataView.getVisibility());
        assertEquals(View.GONE, timeline.recyclerView.getVisibility());
    }

    /** The media store, keeping each cursor it hands out. */
    public static class CursorKeepingStore extends MediaStoreStandIn {
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void listsCloseTheirCursorsAndShowNAForAMissingDurationOrSize() {
        Robolectric.setupContentProvider(CursorKeepingStore.class, MediaStoreStandIn.AUTHORITY);
        ActivityVideoList folder = openCamera();
        assertFalse(CursorKeepingStore.cursors.isEmpty());
        for (Cursor cursor : CursorKeepingStore.cursors) {
            assertTrue(cursor.isClosed());
        }
        ActivityTimeLine timeline = start(ActivityTimeLine.class, null);
        VideoItem item = folder.videoAdapter.items.get(0);
        item.duration = item.size = null;
        timeline.adapter.items = folder.videoAdapter.items;
        for (AdAwareAdapter<VideoItem> adapter : Arrays.<AdAwareAdapter<VideoItem>>asList(folder.videoAdapter, timeline.adapter)) {
            RecyclerView.ViewHolder holder = adapter.createItemViewHolder(folder.recyclerView, 0);
            adapter.bindItemViewHolder(holder, 0);
            assertEquals(2, Collections.frequency(texts(holder.itemView), "NA"));
        }
    }

    static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.rvFolderList);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    @Test
    public void moreSheetSharesTheVideoAndShowsItsDetails() {
        ActivityVideoList folder = openCamera();
        Dialog sheet = openSheet(folder, "trip.mp4");
        sheet.findViewById(R.id.llShare).performClick();
        assertFalse(sheet.isShowing());
        Intent chooser = shadowOf(folder).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://media/external/video/media", stream.toString().replaceAll("/\\d+$", ""));
        android.database.Cursor row = folder.getContentResolver().query(stream, new String[]{"_data"}, null, null, null);
        row.moveToFirst();
        assertEquals(trip.getPath(), row.getString(0));

        openSheet(folder, "party.mp4").findViewById(R.id.llProperties).performClick();
        idle();
        assertTrue(VideoDetailsDialog.dialog.isShowing());
        assertEquals(Arrays.asList("party", "party.mp4", party.getPath(), "1.5 MB", "10 Jan 2024"),
                Arrays.asList(text(VideoDetailsDialog.titleView), text(VideoDetailsDialog.fileView),
                        text(VideoDetailsDialog.locationView), text(VideoDetailsDialog.sizeView), text(VideoDetailsDialog.dateView)));
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        ActivityVideoList folder = openCamera();
        video(trip.getParentFile(), "new.mp4", 2048, Calendar.APRIL, 1);
        folder.swipeRefresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(folder.swipeRefresh)).onRefresh();
        idle();
        assertEquals(Arrays.asList("new.mp4", "trip.mp4", "party.mp4"), names(folder));
        assertFalse(folder.swipeRefresh.isRefreshing());
    }
}

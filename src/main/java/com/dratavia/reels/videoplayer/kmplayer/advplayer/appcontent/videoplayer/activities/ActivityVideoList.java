/*
 * Lists the videos of one MediaStore bucket, whose id comes from the launching intent's "Bucket"
 * extra, in a two-column grid, and lets the user delete them. LoadVideosTask queries MediaStore
 * off the main thread and hands the result to the adapter. It runs on every resume, on swipe
 * refresh and after each delete. On API 30 and above a delete first copies the file to the recycle
 * bin and asks the system to confirm, and onActivityResult handles the answer using selectedVideo,
 * which onItemAction set. Older versions confirm in an in-app dialog and remove the MediaStore row
 * directly.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities;

import app.player.list.FolderVideoAdapter;
import media.MediaHelper;
import media.VideoItem;
import delete.MediaDeleteHelper;
import w4.v_2;
import listeners.VideoListBackListener;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter reports item actions back through onItemAction, because this activity is passed to
 * it as the ItemCallback.
 */
public class ActivityVideoList extends BaseAdActivity implements FolderVideoAdapter.ItemCallback {
    /**
     * Used as the length of the empty String arrays passed to LoadVideosTask.execute.
     * doInBackground never reads its arguments.
     */
    public static final int DEFAULT_VALUE = 0;
    public List<VideoItem> videos;
    public RecyclerView recyclerView;
    public FolderVideoAdapter videoAdapter;
    public MediaHelper mediaHelper;
    /**
     * Set in onItemAction and read in onActivityResult to find the recycle bin copy by its display
     * name once the system delete is cancelled.
     */
    public VideoItem selectedVideo;
    public ImageView noDataView;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.player_activity_video_list);
        findViewById(R.id.img_tbList_back).setOnClickListener(
                new VideoListBackListener(ActivityVideoList.this, 1000L));
        recyclerView = findViewById(R.id.rvFolderList);
        swipeRefresh = findViewById(R.id.refreshLayout);
        noDataView = findViewById(R.id.aivNoData);

        mediaHelper = new MediaHelper(this);

        // There are two spans per row. The lookup below gives ordinary items one span each, so two
        // share a row, and view type 1 takes both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // items of view type 1 span the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // videoAdapter is only assigned further down, which works because the lookup is
                // not called until the RecyclerView lays out items.
                if (videoAdapter.getItemViewType(position) == 1) return 2;
                else return 1;
            }
        });


        recyclerView.setLayoutManager(gridLayoutManager);
        videoAdapter = new FolderVideoAdapter(this, this);
        recyclerView.setAdapter(videoAdapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is turned off in onPostExecute once this load finishes.
                new LoadVideosTask().execute();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With adOnBack set in the ad config, leaving goes through runAdAction with v_2. Otherwise
        // the normal back dispatch runs.
        if (AdManager.config.adOnBack){
            runAdAction(new v_2(ActivityVideoList.this));
        }else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1221 must match the request code passed to requestDelete. On RESULT_OK the list is
        // reloaded to drop the deleted item.
        if (requestCode == 1221 && resultCode == RESULT_OK) {
            new LoadVideosTask().execute(new String[DEFAULT_VALUE]);
            return;
        }
        // delete request was cancelled: drop the recycle bin copy again
        if (requestCode == 1221 && resultCode == RESULT_CANCELED) {
            try
            {

                // The copy is looked up in the app-private "RecycleBin" directory under
                // selectedVideo.displayName. Any RuntimeException, such as a NullPointerException
                // when selectedVideo is unset, is caught so the cancel ends quietly.
                ContextWrapper contextWrapper = new ContextWrapper(ActivityVideoList.this);
                File dir = contextWrapper.getDir("RecycleBin", Context.MODE_PRIVATE);
                File file = new File(dir, selectedVideo.displayName);
                if (file.exists()) {
                    file.delete();
                }
            }
            catch (RuntimeException e){

            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onCreate does not load anything itself, so this call also performs the first load and
        // reloads when the user returns to the screen.
        new LoadVideosTask().execute(new String[DEFAULT_VALUE]);
    }

    @Override
    public void onItemAction(VideoItem videoItem, int position) {
        this.selectedVideo = videoItem;
        // From API 30 the system shows the delete confirmation. The recycle bin copy is made
        // before the request, so a cancel in onActivityResult has to remove it again.
        if(Build.VERSION.SDK_INT>=30) {
            Intent intent = new Intent();
            intent.putExtra("pos", position);
            intent.putExtra("flag", true);
            MediaHelper.copyToRecycleBin(ActivityVideoList.this
                    , videoItem.path,videoItem.displayName);
            // 1221 is the request code that onActivityResult checks.
            MediaDeleteHelper.requestDelete(Collections.singletonList(new File(videoItem.path)),
                    1221, ActivityVideoList.this, intent);

        }
        else {
            // Below API 30 the app asks for confirmation itself with a cancelable dialog.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.player_del_dialog);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            AppCompatButton no = dialog.findViewById(R.id.no);
            AppCompatButton yes = dialog.findViewById(R.id.yes);


            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }

            });

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    // The recycle bin copy is made before the MediaStore row is deleted, the same
                    // order as the API 30 path.
                    MediaHelper.copyToRecycleBin(ActivityVideoList.this
                            , videoItem.path, videoItem.displayName);

                    // The absolute path is the value matched against the DATA column in the delete
                    // below.
                    File test=new File(videoItem.path);
                    String[] selectionArgs = new String[]{
                            test.getAbsolutePath()
                    };

                    final ContentResolver resolver = ActivityVideoList.this.getContentResolver();

                    // WHERE clause.
                    String SELECTION = MediaStore.Video.Media.DATA + "=?";
                    // Rows are removed from the external Files table, which covers video entries.
                    // The second delete runs only if the file still exists on disk.
                    Uri uriFile = MediaStore.Files.getContentUri("external");
                    resolver.delete(uriFile,
                            SELECTION, selectionArgs);
                    if (test.exists()) {
                        resolver.delete(uriFile,
                                SELECTION, selectionArgs);
                    }

                    // The reload drops the deleted video from the grid.
                    new LoadVideosTask().execute();
                }

            });

            // The width is set after the content view so the dialog spans the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

        }
        }


    /**
     * Inner task, so it reads and writes the activity's views and its videos field. Querying runs
     * in doInBackground and view updates run in onPostExecute on the main thread.
     */
    public class LoadVideosTask extends AsyncTask<String, Void, List<VideoItem>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The empty-state image is hidden while loading. onPostExecute decides whether to show
            // it again.
            noDataView.setVisibility(View.GONE);
        }

        @Override
        public List<VideoItem> doInBackground(String... strings) {
            videos = new ArrayList<>();
            if (videos != null) videos.clear();

            MediaHelper helper = mediaHelper;
            String bucketId = ActivityVideoList.this.getIntent().getStringExtra("Bucket");
            // The column order here fixes the indexes read below: 0 id, 1 title, 2 display name, 3
            // data path, 4 date modified, 5 duration, 6 resolution, 7 size.
            String[] projection = {"_id", "title", "_display_name", "_data", "date_modified", "duration",
                    "resolution", "_size"};
            Cursor cursor = helper.context.getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id =?",
                            new String[]{bucketId}, "date_modified DESC");
            ArrayList<VideoItem> loaded = new ArrayList<>();
            loaded.clear();
            while (cursor.moveToNext()) {
                VideoItem item = new VideoItem();
                item.id = cursor.getString(0);
                item.title = cursor.getString(1);
                // The one display name fills three fields and the data path fills three more.
                // onItemAction relies on path and displayName.
                item.name = item.fileName = item.displayName = cursor.getString(2);
                item.location = item.uri = item.path = cursor.getString(3);
                item.length = item.duration = MediaHelper.formatDuration(cursor.getString(5));
                item.resolution = cursor.getString(6);
                // When date_modified is null, the current time is formatted in its place.
                item.date = cursor.getString(4) == null
                        ? helper.formatMillisDate(String.valueOf(System.currentTimeMillis()))
                        : helper.formatModifiedDate(cursor.getString(4));
                // entries without a size are not listed
                if (cursor.getString(7) == null) {
                    // The size is still set, but continue skips adding the item to loaded.
                    item.size = "0 KB";
                    continue;
                }
                item.size = helper.formatSize(cursor.getString(7));
                loaded.add(item);
            }
            cursor.close();
            // The activity's videos field is replaced with this load's list.
            videos = loaded;

            return videos;
        }

        @Override
        public void onPostExecute(List<VideoItem> list) {
            super.onPostExecute(list);
            // With an empty result the adapter keeps its previous list, and only the visibility
            // changes. The task's own result is judged, as a later load may have reset videos.
            if (list.size() != 0) {
                // The adapter takes the task's list as its items, and notifyDataSetChanged redraws
                // the grid.
                videoAdapter.items = new ArrayList<>();
                videoAdapter.items = list;
                videoAdapter.notifyDataSetChanged();
                noDataView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // The refresh indicator is cleared in both branches, whether or not any videos were
            // found.
            swipeRefresh.setRefreshing(false);
        }
    }


}

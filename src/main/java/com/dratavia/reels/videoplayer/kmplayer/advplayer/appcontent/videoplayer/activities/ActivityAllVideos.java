/*
 * Shows every video from MediaHelper in a two-column grid and deletes the one the adapter reports
 * through onItemAction. Loading runs in LoadVideosTask, which starts on resume, on pull-to-refresh
 * and after a delete; its onPostExecute fills the adapter and shows either the grid or the
 * empty-state image. On API 30 and up a delete goes through a system request with code 1221, and
 * onActivityResult then either reloads or, on cancel, removes the recycle bin copy named by
 * selectedVideo. Older versions confirm in a dialog and delete the media store row directly.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities;

import app.player.list.FolderVideoAdapter;
import media.MediaHelper;
import media.VideoItem;
import delete.MediaDeleteHelper;
import app.runtime.AllVideosAdAction;
import listeners.AllVideosBackListener;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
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

public class ActivityAllVideos extends BaseAdActivity implements FolderVideoAdapter.ItemCallback {
    public MediaHelper repository;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public FolderVideoAdapter adapter;
    public ImageView noDataView;
    public List<VideoItem> videos;
    /**
     * Set on each onItemAction so onActivityResult can find this video's recycle bin copy by
     * fileName after the system delete request returns.
     */
    public VideoItem selectedVideo;

    @Override
    public void onItemAction(final VideoItem item, int position) {
        this.selectedVideo=item;

        // API 30+: delete through a system request
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The position and a true flag travel as extras 'pos' and 'flag' with the request;
            // 1221 must match the request code that onActivityResult checks.
            Intent intent=new Intent();
            intent.putExtra("pos",position);
            intent.putExtra("flag",true);
            // The recycle bin copy is made before the system delete request is made.
            MediaHelper.removeFromMediaStore(ActivityAllVideos.this, item.path, item.fileName);
            MediaDeleteHelper.requestDelete(Collections.singletonList(new File(item.path)), 1221, ActivityAllVideos.this, intent);
        } else {
            final Dialog dialog = new Dialog(ActivityAllVideos.this);
            dialog.setContentView(R.layout.player_del_dialog);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            AppCompatButton actionNo = dialog.findViewById(R.id.no);
            actionNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            AppCompatButton actionYes = dialog.findViewById(R.id.yes);
            actionYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    MediaHelper.removeFromMediaStore(ActivityAllVideos.this, item.path, item.fileName);
                    File fdelete = new File(item.path);

                    // Matches the media store row whose DATA column equals the file's absolute
                    // path, passed as a selection argument rather than spliced into the SQL.
                    String where = MediaStore.MediaColumns.DATA + "=?";
                    String[] selectionArgs = new String[]{
                            fdelete.getAbsolutePath()
                    };
                    final ContentResolver contentResolver = ActivityAllVideos.this.getContentResolver();
                    final Uri filesUri = MediaStore.Files.getContentUri("external");

                    // Delete the file's entry from the media store.
                    contentResolver.delete(filesUri, where, selectionArgs);

                    // Retry if the file still exists.
                    if (fdelete.exists()) {
                        contentResolver.delete(filesUri, where, selectionArgs);
                    }

                    // Reloading refreshes the grid so the deleted video drops out.
                    new LoadVideosTask().execute(new String[0]);
                }
            });
            // The width is set after setContentView so the dialog spans the screen width and wraps
            // its content's height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity_act_all_videos);

        ImageView mBack = findViewById(R.id.img_tbList_back);
        mBack.setOnClickListener(new AllVideosBackListener(this, 1000L));

        recyclerView = findViewById(R.id.rvFolderList);
        refreshLayout = findViewById(R.id.refreshLayout);
        noDataView = findViewById(R.id.aivNoData);

        repository = new MediaHelper(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 takes the full row
                if (adapter.getItemViewType(position) == 1) {
                    return 2;
                }
                // Every other view type fills one of the two columns, so two such cells share a
                // row.
                return 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new FolderVideoAdapter(this,this);
        recyclerView.setAdapter(adapter);
        // The spinner shows until the first LoadVideosTask, started from onResume, reaches
        // onPostExecute.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                new LoadVideosTask().execute(new String[0]);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so files deleted elsewhere drop out of the list.
        new LoadVideosTask().execute(new String[0]);
    }

    @Override
    public void onBackPressed() {
        // With config.adOnBack set, back is routed through runAdAction with AllVideosAdAction;
        // otherwise the dispatcher's default back handling runs.
        if (AdManager.config.adOnBack) {
            runAdAction(new AllVideosAdAction(this));
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1221 && resultCode == RESULT_OK) {
            new LoadVideosTask().execute(new String[0]);
        } else if (requestCode == 1221 && resultCode == RESULT_CANCELED) {
            // A cancelled request leaves the video in place, so its copy in the private RecycleBin
            // folder is removed; any RuntimeException is swallowed, and the copy then stays.
            try {
                ContextWrapper cw = new ContextWrapper(ActivityAllVideos.this);
                File directory = cw.getDir("RecycleBin", Context.MODE_PRIVATE);

                File fdelete = new File(directory, selectedVideo.fileName);
                if (fdelete.exists()) {
                    fdelete.delete();
                }
            } catch (RuntimeException e) {
            }
        }
    }

    /**
     * This is a raw AsyncTask: doInBackground runs off the main thread and stores its list in
     * videos, while onPreExecute and onPostExecute update views on the main thread.
     */
    public class LoadVideosTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            noDataView.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            videos=new ArrayList<>();
            videos.clear();
            // The list from loadVideos replaces videos and is also the task's result handed to
            // onPostExecute.
            videos=repository.loadVideos();

            return videos;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute(obj);

            // An empty result shows noDataView and hides the grid. The refresh spinner stops in
            // both cases. The task's own result is judged, as a later load may have reset videos.
            if (((List<VideoItem>) obj).size()!=0) {
                // The adapter takes the task's list as is, and notifyDataSetChanged redraws every
                // cell.
                adapter.items = new ArrayList<>();
                adapter.items = (List<VideoItem>) obj;
                adapter.notifyDataSetChanged();
                noDataView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            refreshLayout.setRefreshing(false);
        }
    }
}

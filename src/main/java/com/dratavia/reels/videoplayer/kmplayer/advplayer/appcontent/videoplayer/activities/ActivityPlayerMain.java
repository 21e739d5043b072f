/*
 * Lists video folders from MediaHelper in a two-column grid, reloading them through
 * LoadFoldersTask on each resume and on pull-to-refresh. The folder list and its adapter are
 * static, so they are shared with any other instance and outlive this activity; the span lookup
 * reads the static adapter. onPostExecute swaps the loaded list into the adapter and shows either
 * the grid or the empty layout.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.FolderAdAction;
import media.FolderItem;
import media.MediaHelper;
import app.player.list.FolderAdapter;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityPlayerMain extends BaseAdActivity {
    /**
     * Static: each onCreate replaces folderAdapter with a new instance, and every load clears and
     * replaces folders.
     */
    public static ArrayList<FolderItem> folders;
    public static FolderAdapter folderAdapter;
    public MediaHelper repository;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity_main_player);

        recyclerView = findViewById(R.id.rvFolderList);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.llImpty);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 takes the full row
                if (folderAdapter.getItemViewType(position) == 1) {
                    return 2;
                }
                return 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        folderAdapter=new FolderAdapter(this);
        recyclerView.setAdapter(folderAdapter);
        repository = new MediaHelper(this);

        // The spinner shows until the first LoadFoldersTask from onResume finishes.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new LoadFoldersTask().execute(new String[0]);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads, so folders that changed while the screen was away show up.
        new LoadFoldersTask().execute(new String[0]);
    }

    @Override
    public void onBackPressed() {
        // With config.adOnBack set, back goes through runAdAction with FolderAdAction; otherwise
        // the default back handling runs.
        if (AdManager.config.adOnBack) {
            runAdAction(new FolderAdAction(this));
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public class LoadFoldersTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            emptyLayout.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            // The old list is emptied before folders points to a fresh load; the adapter receives
            // the result of a second loadFolders call, not this stored list.
            if (folders!=null) {
                folders.clear();
            }
            folders=repository.loadFolders();

            return repository.loadFolders();
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute(obj);

            // An empty result shows emptyLayout and hides the grid; in either case the refresh
            // spinner stops.
            if (((List) obj).size()!=0) {
                folderAdapter.folders = new ArrayList<>();
                folderAdapter.folders = (List<FolderItem>) obj;
                folderAdapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            refreshLayout.setRefreshing(false);
        }
    }
}

/*
 * Shows the files held in the app's private RecycleBin folder as a two-column grid.
 * LoadRecycleBinTask lists that folder directly and turns each file into a RecycleBinItem. It runs
 * on each resume, on pull-to-refresh and when a request with code 1221 returns RESULT_OK.
 * onPostExecute hands the list to the adapter and shows either the grid or the empty-state image.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import media.MediaHelper;
import media.RecycleBinItem;
import app.player.list.VideoAdapter;
import w4.u_2;
import listeners.RecycleBinBackListener;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityRecycleBin extends BaseAdActivity implements VideoAdapter.DeleteCallback, VideoAdapter.RestoreCallback {
    public MediaHelper repository;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ImageView noDataView;
    public VideoAdapter adapter;
    /**
     * Replaced by each LoadRecycleBinTask run and read by onPostExecute to decide whether the bin
     * is empty.
     */
    public List<RecycleBinItem> binFiles;

    @Override
    public void onBackPressed() {
        if (AdManager.config.adOnBack) {
            // With config.adOnBack set, back goes through runAdAction with a u_2 instance;
            // otherwise the default back handling runs.
            runAdAction(new u_2(this));
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity_recycle_bin);

        ImageView mBack = findViewById(R.id.img_tbList_back);
        mBack.setOnClickListener(new RecycleBinBackListener(this, 1000L));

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
                return 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        // The activity serves as the adapter's context and as both its delete and its restore
        // callback.
        adapter = new VideoAdapter(this, this, this);
        recyclerView.setAdapter(adapter);

        // The spinner shows until the first load from onResume finishes.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                new LoadRecycleBinTask().execute(new String[0]);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        new LoadRecycleBinTask().execute(new String[0]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for code 1221 reloads; other codes and cancels leave the list
        // as it is.
        if (requestCode == 1221 && resultCode == RESULT_OK) {
            new LoadRecycleBinTask().execute(new String[0]);
        }
    }

    public class LoadRecycleBinTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            noDataView.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            binFiles=new ArrayList<>();
            binFiles.clear();

            // Collect the files kept in the app's private recycle bin folder
            ArrayList<RecycleBinItem> items = new ArrayList<>();
            // getDir on the application context creates the private folder if it does not exist
            // yet; listFiles returns null when the folder cannot be read, which leaves the list
            // empty.
            ContextWrapper wrapper = new ContextWrapper(repository.context.getApplicationContext());
            File[] files = wrapper.getDir("RecycleBin", Context.MODE_PRIVATE).listFiles();
            if (files != null) {
                for (File file : files) {
                    RecycleBinItem item = new RecycleBinItem();
                    item.path = file.getPath();
                    // Both name and fileName take the plain file name, while path keeps the full
                    // path; for example, a bin file 'clip.mp4' gets name and fileName 'clip.mp4'.
                    item.name = item.fileName = file.getName();
                    items.add(item);
                }
            }
            binFiles=items;

            return binFiles;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute(obj);

            // Emptiness is read from the binFiles field, while the adapter receives the task's own
            // result; the spinner stops in either case.
            if (binFiles.size()!=0) {
                adapter.items = new ArrayList<>();
                adapter.items = (List<RecycleBinItem>) obj;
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

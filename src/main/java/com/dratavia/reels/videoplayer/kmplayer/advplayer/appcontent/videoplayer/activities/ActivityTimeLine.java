/*
 * Shows, in a two-column grid, the videos whose date text mentions a month chosen from a spinner
 * of twelve month names. LoadTimelineTask loads all videos from MediaHelper, keeps those matching
 * selectedMonth and hands them to the adapter, or shows the empty-state image when none match. A
 * load starts on each resume, on pull-to-refresh and on every spinner selection, and each load
 * reads selectedMonth when its background step runs.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

import app.data.SplashLauncher;
import media.MediaHelper;
import media.VideoItem;
import app.player.list.TimelineAdapter;
import listeners.TimeLineBackListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityTimeLine extends BaseAdActivity implements AdapterView.OnItemSelectedListener {
    public MediaHelper repository;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TimelineAdapter adapter;
    public ImageView noDataView;
    public List<VideoItem> videos;
    public Spinner monthSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity_time_line);
        monthSpinner = findViewById(R.id.spinner);
        monthSpinner.setOnItemSelectedListener(this);

        ImageView mBack = findViewById(R.id.img_tbList_back);
        mBack.setOnClickListener(new TimeLineBackListener(this, 1000L));
        recyclerView = findViewById(R.id.rvFolderList);
        refreshLayout = findViewById(R.id.refreshLayout);
        noDataView = findViewById(R.id.aivNoData);

        repository = new MediaHelper(this);
        adapter = new TimelineAdapter(this);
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
        recyclerView.setAdapter(adapter);
        // The spinner shows until the first load finishes.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                new LoadTimelineTask().execute(new String[0]);
            }
        });

        // This local ArrayAdapter shadows the field adapter; it feeds only the spinner, and the
        // grid keeps its TimelineAdapter.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, monthNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        new LoadTimelineTask().execute(new String[0]);
    }

    /**
     * Keep the order January to December, since the spinner position becomes selectedMonth and the
     * first three letters of each name form the filter.
     */
    public String[] monthNames = {
            "January (winter)",
            "February (winter)",
            "March (spring)",
            "April (spring)",
            "May (spring)",
            "June (summer)",
            "July (summer)",
            "August (summer)",
            "September (autumn)",
            "October (autumn)",
            "November (autumn)",
            "December (winter)"
    };

    public class LoadTimelineTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            noDataView.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            // videos gets a fresh list that the task fills and returns.
            videos=new ArrayList<>();
            videos.clear();
            List<VideoItem> videosList=repository.loadVideos();
            // Keep videos whose date holds the selected month's abbreviation
            for (int i=0;i<videosList.size();i++) {
                // The filter is a substring test on the date text: for selectedMonth 2, 'March
                // (spring)' gives 'Mar', and any video whose date contains 'Mar' is kept.
                if (videosList.get(i).date.contains(monthNames[selectedMonth].substring(0,3))) {
                    videos.add(videosList.get(i));
                }
            }

            return videos;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute(obj);

            // The task's own result is judged, as a later load may have reset videos.
            if (((List<VideoItem>) obj).size()!=0) {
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

    /**
     * Starts at 0, so any load that runs before the spinner reports a selection filters on 'Jan'.
     */
    public int selectedMonth = 0;
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner commonly reports its initial selection as well, so on first show this method
        // and onResume can each start a load.
        selectedMonth = position;
        ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
        new LoadTimelineTask().execute(new String[0]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }

    @Override
    public void onBackPressed() {
        if (AdManager.config.adOnBack) {
            // With config.adOnBack set, back goes through runAdAction with a SplashLauncher built
            // with 3; otherwise the default back handling runs.
            runAdAction(new SplashLauncher(this, 3));
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}

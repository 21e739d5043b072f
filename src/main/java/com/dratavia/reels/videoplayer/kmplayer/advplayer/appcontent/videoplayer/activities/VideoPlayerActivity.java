/*
 * Home screen that wires four buttons to one click handler, which maps the clicked id to a screen
 * class and launches it through startWithAd.
 */
package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

/** Home screen: opens the folders, all videos, timeline and recycle bin screens. */
public class VideoPlayerActivity extends BaseAdActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The views must exist first, so setContentView has to run before this loop or
        // findViewById would return null.
        for (int id : new int[]{R.id.btnFolders, R.id.btnAllVideos, R.id.btnTimeLine, R.id.btnRecycleBin}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any id that matches none of the first three falls through to ActivityRecycleBin.
        Class<?> target = id == R.id.btnFolders ? ActivityPlayerMain.class
                : id == R.id.btnAllVideos ? ActivityAllVideos.class
                : id == R.id.btnTimeLine ? ActivityTimeLine.class : ActivityRecycleBin.class;
        startWithAd(new Intent(this, target));
    }
}

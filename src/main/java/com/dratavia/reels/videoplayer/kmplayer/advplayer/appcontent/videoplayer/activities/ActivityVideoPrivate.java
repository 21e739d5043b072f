package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;

import java.util.ArrayList;
import java.util.List;

import app.data.PrivateVideoLauncher;
import app.runtime.p0_2;
import listeners.PrivateCancelDialogListener;
import listeners.VideoPrivateOverlayClickListener;
import listeners.VideoPrivateTimerTask;
import media.RecycleBinItem;
import media.VideoItem;

/**
 * The player for recycle bin items: ActivityVideoPlayer's screen, playing the RecycleBinItem list and
 * position it is given, with its own overlay-permission request (2112) and back path.
 */
public class ActivityVideoPrivate extends ActivityVideoPlayer {


    public boolean buffering = false;
    public int savedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each bin file plays from its path under its name. The converted list goes into a copy of
        // the intent, so the launching intent keeps the bin items.
        ArrayList<VideoItem> videos = new ArrayList<>();
        for (RecycleBinItem item : (List<RecycleBinItem>) getIntent().getSerializableExtra("list")) {
            VideoItem video = new VideoItem();
            video.title = video.name = video.displayName = item.name;
            video.fileName = item.fileName;
            video.location = video.path = video.uri = item.path;
            videos.add(video);
        }
        setIntent(new Intent(getIntent()).putExtra("list", videos));
        super.onCreate(savedInstanceState);

        player.addListener(new p0_2.a_2() {
            @Override
            public void g(boolean playWhenReady, int playbackState) {
                // As isBuffering: a player that is not set to play counts as buffering.
                buffering = !playWhenReady;
            }
        });
        timer.scheduleAtFixedRate(new VideoPrivateTimerTask(this), 800, 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 2112) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode != RESULT_OK) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Need Permissions");
            dialogBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            dialogBuilder.setPositiveButton("GOTO SETTINGS", new VideoPrivateOverlayClickListener(this));
            dialogBuilder.setNegativeButton("Cancel", new PrivateCancelDialogListener(this));
            dialogBuilder.show();
        }
    }

    @Override
    public void onBackPressed() {
        player.stop(false);
        if (AdManager.config.adOnBack) {
            runAdAction(new PrivateVideoLauncher(this));
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}

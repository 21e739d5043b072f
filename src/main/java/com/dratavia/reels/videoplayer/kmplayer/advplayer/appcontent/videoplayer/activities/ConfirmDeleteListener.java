package com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities;

import android.app.Dialog;
import android.view.View;

import media.RecycleBinItem;

import java.io.File;

/** The "yes" of the bin's delete dialog: removes the bin copy for good and reloads the bin. */
public class ConfirmDeleteListener implements View.OnClickListener {
    public final ActivityRecycleBin bin;
    public final Dialog dialog;
    public final RecycleBinItem item;

    public ConfirmDeleteListener(ActivityRecycleBin bin, Dialog dialog, RecycleBinItem item) {
        this.bin = bin;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        new File(item.path).delete();
        bin.new LoadRecycleBinTask().execute(new String[0]);
    }
}

/*
 * Click listener that carries an activity, a video item and a sheet from construction to onClick.
 */
package app.player.list;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import media.VideoItem;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;
import listeners.VideoDetailsDialog;

/**
 * Opens VideoDetailsDialog for the item, then dismisses the option sheet. It is attached to the
 * sheet's llProperties button.
 */
public class PropertiesClickListener implements View.OnClickListener {
    public final BaseAdActivity host;
    public final VideoItem item;
    public final BottomSheetDialog dialog;

    /**
     * The adapter argument is not kept; onClick needs only the host activity, the item and the
     * sheet.
     */
    public PropertiesClickListener(FolderVideoAdapter FolderVideoAdapter, BaseAdActivity BaseAdActivity, VideoItem VideoItem, BottomSheetDialog bottomSheetDialog) {
        this.host = BaseAdActivity;
        this.item = VideoItem;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        // The details are shown first and the sheet is dismissed second, so an exception from show
        // leaves the sheet open.
        VideoDetailsDialog.show(this.host, this.item);
        this.dialog.dismiss();
    }
}

/*
 * Shares one video from a folder's option sheet: it passes the host activity, the item's title and
 * its path to MediaHelper.shareVideo, then dismisses the sheet. The title field is what is sent,
 * not the name the rows display.
 */
package app.player.list;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import media.MediaHelper;
import media.VideoItem;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

public class ShareClickListener implements View.OnClickListener {
    public final BaseAdActivity host;
    public final VideoItem item;
    public final BottomSheetDialog dialog;

    public ShareClickListener(FolderVideoAdapter FolderVideoAdapter, BaseAdActivity BaseAdActivity, VideoItem VideoItem, BottomSheetDialog bottomSheetDialog) {
        this.host = BaseAdActivity;
        this.item = VideoItem;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        MediaHelper.shareVideo(this.host, this.item.title, this.item.path);
        this.dialog.dismiss();
    }
}

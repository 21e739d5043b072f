/*
 * Handles the delete choice in a recycle-bin item's option sheet: it closes that sheet and opens a
 * confirmation dialog over the recycle-bin screen. The no button gets a DialogDismissListener and
 * the yes button a ConfirmDeleteListener that carries the item, so this click does nothing beyond
 * building and showing that dialog.
 */
package app.player.list;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import media.RecycleBinItem;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityRecycleBin;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ConfirmDeleteListener;
import listeners.DialogDismissListener;

public class DeleteClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final BottomSheetDialog dialog;
    public final RecycleBinItem item;

    public DeleteClickListener(VideoAdapter adapter, BottomSheetDialog dialog, RecycleBinItem item, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The adapter's delete callback must be an ActivityRecycleBin, or this cast throws
        // ClassCastException; that activity is the dialog's context and is handed to both button
        // listeners.
        ActivityRecycleBin bin = (ActivityRecycleBin) adapter.deleteCallback;
        Dialog deleteDialog = new Dialog(bin);
        deleteDialog.setContentView(R.layout.player_del_dialog);
        deleteDialog.setCancelable(true);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        deleteDialog.findViewById(R.id.no).setOnClickListener(new DialogDismissListener(bin, deleteDialog));
        deleteDialog.findViewById(R.id.yes).setOnClickListener(new ConfirmDeleteListener(bin, deleteDialog, item));
        // Full width, with height fitted to the content.
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
    }
}

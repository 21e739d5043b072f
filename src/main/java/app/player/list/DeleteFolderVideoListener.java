/*
 * Handles the delete choice in a folder video's option sheet by closing the sheet and handing the
 * item and its bind-time position to the adapter's ItemCallback, which decides what deleting
 * means.
 */
package app.player.list;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import media.VideoItem;

public class DeleteFolderVideoListener implements View.OnClickListener {
    public final FolderVideoAdapter adapter;
    public final BottomSheetDialog dialog;
    public final VideoItem item;
    public final int position;

    public DeleteFolderVideoListener(FolderVideoAdapter adapter, BottomSheetDialog dialog, VideoItem item, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        adapter.callback.onItemAction(item, position);
    }
}

package app.player.list;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import media.MediaScanCompletionListener;
import media.RecycleBinItem;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.appcontent.videoplayer.activities.ActivityRecycleBin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Restores one bin video into DCIM/RestoredVideo and then reloads the bin list.
 */
public class RestoreClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final BottomSheetDialog dialog;
    public final RecycleBinItem item;

    public RestoreClickListener(VideoAdapter adapter, BottomSheetDialog dialog, RecycleBinItem item, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed before any file work, so it closes even if the restore fails.
        dialog.dismiss();
        // restoreCallback must be ActivityRecycleBin; otherwise this cast throws before anything
        // is copied.
        ActivityRecycleBin bin = (ActivityRecycleBin) adapter.restoreCallback;
        String path = item.path;
        String name = item.name;
        // Copy the video back to DCIM/RestoredVideo, then remove it from the bin
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RestoredVideo");
            if (!folder.mkdirs()) {
                folder.mkdirs();
            }
            // Both streams are closed when the copy ends, on an error too. A file with the same
            // name in the target folder is overwritten, since FileOutputStream truncates an
            // existing file.
            try (FileInputStream input = new FileInputStream(path);
                 FileOutputStream output = new FileOutputStream(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/RestoredVideo/" + name)) {
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            }
            // The scan is asked for once the whole copy is written.
            MediaScannerConnection.scanFile(bin, new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/RestoredVideo/" + name}, null, new MediaScanCompletionListener());
            // This is reached only if the whole copy and both closes succeeded. Any exception
            // skips it, so the bin copy stays.
            new File(path).delete();
        } catch (Exception e) {
            // Restore errors are ignored; the list is reloaded either way
        }
        bin.new LoadRecycleBinTask().execute(new String[0]);
    }
}

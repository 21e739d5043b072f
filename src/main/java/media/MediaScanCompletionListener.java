/*
 * Scan-completion callback that ignores both the scanned path and the Uri.
 */
package media;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}

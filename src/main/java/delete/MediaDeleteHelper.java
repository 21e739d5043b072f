package delete;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * API 30+: asks the system to delete media files. The result arrives in the activity's
 * onActivityResult under requestCode.
 */
public class MediaDeleteHelper {
    public static void requestDelete(List<File> files, int requestCode, Activity activity, Intent fillIn) {
        List<Uri> uris = new ArrayList<>();
        for (File file : files) {
            Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id"}, "_data=?", new String[]{file.getAbsolutePath()}, null);
            if (cursor.moveToFirst()) {
                uris.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
            cursor.close();
        }
        if (uris.isEmpty()) {
            return;
        }
        PendingIntent request = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
        try {
            activity.startIntentSenderForResult(request.getIntentSender(), requestCode, fillIn, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // The request was cancelled before it could be shown; nothing is deleted.
        }
    }
}

package media;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Reads videos and folders from the media store, formats their values and keeps deleted videos in
 * the app's private "RecycleBin" folder.
 */
public class MediaHelper {
    public Context context;

    public MediaHelper(Context context) {
        this.context = context;
    }

    public ArrayList<FolderItem> loadFolders() {
        LinkedHashMap<String, FolderItem> folders = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"bucket_id", "bucket_display_name"}, null, null, "bucket_display_name ASC");
        while (cursor.moveToNext()) {
            FolderItem folder = folders.get(cursor.getString(0));
            if (folder == null) {
                folder = new FolderItem();
                folder.bucketId = cursor.getString(0);
                folder.name = cursor.getString(1);
                folder.videoCount = "0";
                folders.put(folder.bucketId, folder);
            }
            folder.videoCount = String.valueOf(Integer.parseInt(folder.videoCount) + 1);
        }
        cursor.close();
        return new ArrayList<>(folders.values());
    }

    /** Every video, newest modification first; entries without a size are not listed. */
    public List<VideoItem> loadVideos() {
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "title", "_display_name", "_data", "date_modified", "duration", "resolution", "_size"},
                null, null, "date_modified DESC");
        List<VideoItem> videos = new ArrayList<>();
        while (cursor.moveToNext()) {
            if (cursor.getString(7) == null) {
                continue;
            }
            VideoItem item = new VideoItem();
            item.id = cursor.getString(0);
            item.title = cursor.getString(1);
            item.name = item.displayName = item.fileName = cursor.getString(2);
            item.uri = item.path = item.location = cursor.getString(3);
            item.date = cursor.getString(4) == null ? formatMillisDate(String.valueOf(System.currentTimeMillis()))
                    : formatModifiedDate(cursor.getString(4));
            item.duration = item.length = formatDuration(cursor.getString(5));
            item.resolution = cursor.getString(6);
            item.size = formatSize(cursor.getString(7));
            videos.add(item);
        }
        cursor.close();
        return videos;
    }

    /** Milliseconds as "mm:ss" or "hh:mm:ss", as the player shows times; an unknown duration gives "" (shown as "NA"). */
    public static String formatDuration(String durationMs) {
        if (durationMs == null) {
            return "";
        }
        long seconds = Long.parseLong(durationMs) / 1000;
        return seconds >= 3600
                ? String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** English month abbreviations, so ActivityTimeLine can match "Jan" ... "Dec". */
    public static String formatMillisDate(String millis) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(millis)));
    }

    public static String formatModifiedDate(String seconds) {
        return formatMillisDate(String.valueOf(Long.parseLong(seconds) * 1000));
    }

    /** Bytes as KB, MB or GB with up to two decimals; 0 bytes gives "0 KB" (shown as "NA"). */
    public static String formatSize(String bytes) {
        String[] units = {"KB", "MB", "GB"};
        double size = Long.parseLong(bytes) / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(size) + " " + units[unit];
    }

    public static void share(Context context, String title, String uri) {
        shareVideo(context, title, uri);
    }

    /** Shares the media store's content Uri of the file (a file:// Uri is refused from API 24). */
    public static void shareVideo(Context context, String title, String path) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{path}, null);
        if (cursor.moveToFirst()) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("video/*")
                    .putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)))
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(send, title));
        }
        cursor.close();
    }

    public static void removeFromMediaStore(Context context, String path, String fileName) {
        copyToRecycleBin(context, path, fileName);
    }

    /** Copies the video into the private RecycleBin folder under displayName. */
    public static void copyToRecycleBin(Context context, String path, String displayName) {
        File bin = context.getDir("RecycleBin", Context.MODE_PRIVATE);
        try {
            Files.copy(new File(path).toPath(), new File(bin, displayName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // The caller's delete goes on; a copy that failed leaves nothing in the bin.
        }
    }
}

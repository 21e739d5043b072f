// Stand-in for the device's media store (MediaProvider, authority "media"), which Robolectric lacks:
// indexes the video files under external storage and answers the app's queries, deletes and
// MediaStore.createDeleteRequest. Registered by the launcher and the tests, never by the app.
package mediastore;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaStoreStandIn extends ContentProvider {
    public static final String AUTHORITY = "media";
    static final List<String> COLUMNS = Arrays.asList("_id", "title", "_display_name", "_data", "date_modified",
            "duration", "resolution", "_size", "bucket_id", "bucket_display_name");
    static final Pattern VIDEO = Pattern.compile("(?i).+\\.(mp4|m4v|mkv|webm|3gp|avi|mov|flv|wmv|ts)");
    static final Pattern EQUALS = Pattern.compile("(\\w+)\\s*=\\s*\\?");
    /** The files of the last delete request, until answerDeleteRequest. */
    static List<File> pending = new ArrayList<>();
    final Map<String, Long> ids = new HashMap<>();

    /** Registers a new instance for authority "media" (the caller runs under Robolectric). */
    public static MediaStoreStandIn register() throws ReflectiveOperationException {
        return (MediaStoreStandIn) Class.forName("org.robolectric.Robolectric")
                .getMethod("setupContentProvider", Class.class, String.class).invoke(null, MediaStoreStandIn.class, AUTHORITY);
    }

    /**
     * The user's answer to the last delete request: allowed deletes its files. Returns the result
     * code the system hands to the requesting activity's onActivityResult.
     */
    public static int answerDeleteRequest(boolean allow) {
        for (File file : allow ? pending : new ArrayList<File>()) {
            file.delete();
        }
        pending = new ArrayList<>();
        return allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Sorts by the first named column only, descending when DESC follows, unlike the real
     * provider's full SQL ORDER BY.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Object[]> rows = select(uri, selection, selectionArgs);
        if (sortOrder != null) {
            String[] order = sortOrder.trim().split("\\s+");
            int column = COLUMNS.indexOf(order[0]);
            Comparator<Object[]> byColumn = Comparator.comparing(row -> (Comparable) row[column],
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            rows.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn);
        }
        String[] names = projection == null ? COLUMNS.toArray(new String[0]) : projection;
        MatrixCursor cursor = new MatrixCursor(names);
        for (Object[] row : rows) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String name : names) {
                builder.add(COLUMNS.contains(name) ? row[COLUMNS.indexOf(name)] : null);
            }
        }
        return cursor;
    }

    /** Deleting an entry deletes its file, as on a device. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Object[] row : select(uri, selection, selectionArgs)) {
            count += new File((String) row[3]).delete() ? 1 : 0;
        }
        return count;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return null;
        }
        ClipData clip = extras.getParcelable("clip_data");
        pending = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) {
            for (Object[] row : select(clip.getItemAt(i).getUri(), null, null)) {
                pending.add(new File((String) row[3]));
            }
        }
        Intent confirm = new Intent("mediastore.DELETE_REQUEST").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        confirm.setClipData(clip);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, confirm, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /**
     * No MIME type for any uri, unlike the real provider.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Throws, while the real media provider accepts inserts and updates.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update");
    }

    /** The rows of uri (one row when it ends in an id) that match every "column = ?" of selection. */
    List<Object[]> select(Uri uri, String selection, String[] selectionArgs) {
        List<Object[]> rows = new ArrayList<>();
        // Rescans storage on each call, so files appear at once; the real provider answers from an
        // index filled by media scans.
        scan(Environment.getExternalStorageDirectory(), rows);
        String last = uri.getLastPathSegment();
        // Only a trailing numeric id counts; the collection in the path is ignored, so any media
        // uri lists these video rows.
        rows.removeIf(row -> last.matches("\\d+") && !last.equals(String.valueOf(row[0])));
        // Reads only "column = ?" clauses, taking selectionArgs in order and requiring all to
        // match; OR, LIKE and other SQL the real provider applies are skipped.
        Matcher matcher = EQUALS.matcher(selection == null ? "" : selection);
        for (int i = 0; matcher.find(); i++) {
            int column = COLUMNS.indexOf(matcher.group(1));
            String value = selectionArgs[i];
            rows.removeIf(row -> !value.equals(String.valueOf(row[column])));
        }
        return rows;
    }

    void scan(File dir, List<Object[]> rows) {
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file, rows);
            } else if (VIDEO.matcher(file.getName()).matches()) {
                rows.add(row(file));
            }
        }
    }

    Object[] row(File file) {
        String path = file.getAbsolutePath();
        Long id = ids.get(path);
        if (id == null) {
            id = ids.size() + 1L;
            ids.put(path, id);
        }
        String name = file.getName();
        File folder = file.getParentFile();
        Long duration = null;
        String resolution = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            duration = ms == null ? null : Long.valueOf(ms);
            resolution = width == null ? null
                    : width + "x" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            retriever.release();
        } catch (Exception e) {
            // Not a readable video: no duration or resolution, as on a device.
        }
        return new Object[]{id, name.substring(0, name.lastIndexOf('.')), name, path, file.lastModified() / 1000,
                duration, resolution, file.length(),
                (long) folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode(), folder.getName()};
    }
}

/*
 * Opens a version-1 SQLite database whose five tables are created in onCreate. getDatabase hands
 * out the writable handle, withCursor limits a cursor to one function call, and
 * recordDroppedEvents applies a LogEventDropUpdater inside a transaction.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Objects;

import encoding.PayloadEncoding;
import metrics.DroppedLogEvent;

// SQLite store of events (payload inline or in event_payloads chunks), their metadata, the
// transport contexts they belong to, and the counts of dropped events per log source and reason.
public final class EventStore extends SQLiteOpenHelper {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public interface Function {
        Object apply(Object input);
    }

    /**
     * Name and value pair compared on both fields; the constructor's third argument is not stored,
     * so it never affects equality or hashing.
     */
    public static final class Metadata {
        public final String name;
        public final String value;

        public Metadata(String name, String value, Object unused) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Metadata && Objects.equals(name, ((Metadata) o).name) && Objects.equals(value, ((Metadata) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, value);
        }
    }

    public EventStore(Context context, String name) {
        // A null factory gives the default cursors; with version 1 and an empty onUpgrade, the
        // schema comes from onCreate alone.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB, code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1)");
        // The composite key allows one row per sequence number of an event, so a payload split
        // into chunks keeps its order and no chunk is stored twice.
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER NOT NULL, sequence_num INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (event_id, sequence_num))");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        // Keyed by (log_source, reason), so each pair of source and reason has a single counter
        // row.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // getWritableDatabase creates the file and runs onCreate on first use, and throws if the
        // database cannot be opened for writing.
        return getWritableDatabase();
    }

    // Runs the function on the cursor, then closes the cursor.
    public static Object withCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            // Runs even when the function throws, so the function must not keep the cursor for use
            // after it returns.
            cursor.close();
        }
    }

    public void recordDroppedEvents(long count, DroppedLogEvent.DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        // The update is kept only if apply returns normally; an exception skips
        // setTransactionSuccessful, and endTransaction then rolls it back.
        db.beginTransaction();
        try {
            new LogEventDropUpdater(logSource, reason, count).apply(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

/*
 * Adds a number of dropped log events for one source and reason to the log_event_dropped table, as
 * a function run against a SQLiteDatabase. It first checks for a matching row with
 * ConfigQueryMapper.HAS_ROWS. It then inserts a fresh row or increments the stored count, and
 * returns null.
 */
package app.data;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import metrics.DroppedLogEvent;

public final class LogEventDropUpdater implements EventStore.Function {

    public final String logSource;

    public final DroppedLogEvent.DropReason reason;

    public final long count;

    public LogEventDropUpdater(String logSource, DroppedLogEvent.DropReason reason, long count) {
        this.logSource = logSource;
        this.reason = reason;
        this.count = count;
    }

    // Adds to the existing drop count of the source and reason, or inserts a new row.
    @Override
    public Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        // The reason is matched by its numeric code as a string, the same number that the insert
        // branch stores.
        boolean exists = ((Boolean) EventStore.withCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reason.number)}), ConfigQueryMapper.HAS_ROWS)).booleanValue();
        String tableName = "log_event_dropped";
        if (!exists) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", Integer.valueOf(reason.number));
            contentValues.put("events_dropped_count", Long.valueOf(count));
            database.insert(tableName, null, contentValues);
        } else {
            // With a stored count of 5 and count 3, the row becomes 8. Source and reason are bound
            // as arguments, while count is written into the SQL text as a long.
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reason.number)});
        }
        return null;
    }
}

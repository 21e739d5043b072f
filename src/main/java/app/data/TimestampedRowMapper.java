/*
 * Reads one long from the first cursor row and pairs it with the stored timestamp in a TimeSpan,
 * with the column value as the first argument.
 */
package app.data;

import android.database.Cursor;

import metrics.TimeSpan;

public final class TimestampedRowMapper implements EventStore.Function {

    public final long timestamp;

    public TimestampedRowMapper(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        return new TimeSpan(cursor.getLong(0), timestamp);
    }
}

/*
 * Turns each cursor row of stored events into a StoredEvent tied to the shared EventContext and
 * appends it to the caller's list. Inline payloads come straight from column 5. Others are rebuilt
 * by querying event_payloads for the event id and joining the chunks with
 * BlobReader.BLOB_CONCATENATOR. The list belongs to the caller, and apply returns null.
 */
package app.data;

import android.database.Cursor;

import java.util.List;
import java.util.Objects;

import encoding.PayloadEncoding;
import events.EncodedData;
import events.EventContext;
import events.EventRecord;
import events.EventRecordImpl;

public final class EventLoader implements EventStore.Function {
    public final EventStore store;

    public final List events;

    public final EventContext context;

    public EventLoader(EventStore store, List events, EventContext context) {
        this.store = store;
        this.events = events;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        final Cursor cursor = (Cursor) input;
        // Throws NullPointerException at once if no store was given, because the non-inline path
        // needs its database.
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Column 7 tells whether the payload is kept inline or in event_payloads.
            boolean inline = cursor.getInt(7) != 0;
            EventRecord.Builder builder = EventRecord.builder();
            builder.setTransportName(cursor.getString(1));
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            if (inline) {
                // When the encoding column is null, EventStore.DEFAULT_ENCODING is used.
                String encodingName = cursor.getString(4);
                builder.setPayload(new EncodedData(encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName), cursor.getBlob(5)));
            } else {
                String encodingName = cursor.getString(4);
                // Chunks are joined in ascending sequence_num order. Chunks numbered 0 and 1,
                // holding 4 and 2 bytes, give a 6-byte payload with chunk 0 first.
                builder.setPayload(new EncodedData(encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName), (byte[]) EventStore.withCursor(store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num"), BlobReader.BLOB_CONCATENATOR)));
            }
            // Column 6 is optional, and when it is SQL NULL the builder's code is left as it was.
            if (!cursor.isNull(6)) {
                Integer code = Integer.valueOf(cursor.getInt(6));
                ((EventRecordImpl.Builder) builder).code = code;
            }
            events.add(new StoredEvent(id, context, builder.build()));
        }
        return null;
    }
}

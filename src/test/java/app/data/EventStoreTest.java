/*
 * Exercises EventStore's SQLite tables, and the cursor mappers that read them, against the
 * database the store opens in setUp and closes in tearDown. Each test fills the tables in one of
 * two ways: through the store (recordDroppedEvents), or with raw rows from insert. It then runs a
 * query through EventStore.withCursor with one mapper and checks what that mapper built. The
 * dropped helper reads a counter back through the same withCursor path, so setup checks and
 * results go the same way. db is the store's own connection, so it is only usable between setUp
 * and tearDown.
 */
package app.data;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import events.EventContext;
import events.EventContextImpl;
import events.EventRecordImpl;
import metrics.DroppedLogEvent.DropReason;
import metrics.TimeSpan;
import priority.PriorityCodes;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private EventStore store;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        store = new EventStore(RuntimeEnvironment.getApplication(), "events.db");
        // Raw inserts and queries use the store's own connection, so they see exactly what the
        // store wrote.
        db = store.getDatabase();
    }

    @After
    public void tearDown() {
        store.close();
    }

    /**
     * Reads the drop counter for one source and numeric reason code. ConfigQueryMapper(0) yields 0
     * when no row matches, so a pair that was never recorded reads as zero instead of failing.
     */
    private long dropped(String source, int reason) {
        return (Long) EventStore.withCursor(db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                new String[]{source, String.valueOf(reason)}), new ConfigQueryMapper(0));
    }

    /**
     * Inserts one row from alternating column-name and value arguments and returns its row id; an
     * odd number of arguments fails on pairs[i + 1]. Byte arrays go in as blobs and any Number is
     * widened to long. null becomes SQL NULL, and anything else is stored as its toString().
     */
    private long insert(String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof byte[]) values.put((String) pairs[i], (byte[]) v);
            else if (v instanceof Number) values.put((String) pairs[i], ((Number) v).longValue());
            else if (v == null) values.putNull((String) pairs[i]);
            else values.put((String) pairs[i], v.toString());
        }
        // insertOrThrow raises on a constraint failure instead of returning -1, so a bad fixture
        // fails the test right here.
        return db.insertOrThrow(table, null, values);
    }

    @Test
    public void droppedCountsAddUpPerSourceAndReason() {
        // The assertions read MAX_RETRIES_REACHED back as code 4 and MESSAGE_TOO_OLD as code 1.
        // Counts for the same source and reason add up, so crash under 4 holds 5 + 3 = 8.
        store.recordDroppedEvents(5, DropReason.MAX_RETRIES_REACHED, "crash");
        store.recordDroppedEvents(3, DropReason.MAX_RETRIES_REACHED, "crash");
        store.recordDroppedEvents(2, DropReason.MESSAGE_TOO_OLD, "crash");
        store.recordDroppedEvents(7, DropReason.MAX_RETRIES_REACHED, "perf");
        assertEquals(8, dropped("crash", 4));
        assertEquals(2, dropped("crash", 1));
        assertEquals(7, dropped("perf", 4));
        // Nothing was recorded for perf under reason 1, so this checks the helper's zero for a
        // missing row.
        assertEquals(0, dropped("perf", 1));
    }

    @Test
    public void recordersRecordEachRowUnderTheirReason() {
        for (String name : new String[]{"a", "a", "b"}) {
            insert("events", "context_id", 1, "transport_name", name, "timestamp_ms", 1, "uptime_ms", 1);
        }
        // Each result row is (count, transport_name), the shape both recorders read; here it gives
        // (2, a) and (1, b).
        String counts = "SELECT COUNT(*), transport_name FROM events GROUP BY transport_name";
        // MaxRetriesRecorder adds each row's count under reason 4, giving a = 2 and b = 1.
        EventStore.withCursor(db.rawQuery(counts, null), new MaxRetriesRecorder(store));
        // Deleting the row with the lowest _id removes one of the a rows, so the same query now
        // yields (1, a) and (1, b).
        db.delete("events", "_id = (SELECT MIN(_id) FROM events)", null);
        // MessageTooOldRecorder writes those counts under reason 1, apart from the reason-4
        // totals.
        EventStore.withCursor(db.rawQuery(counts, null), new MessageTooOldRecorder(store));
        assertEquals(2, dropped("a", 4));
        assertEquals(1, dropped("b", 4));
        assertEquals(1, dropped("a", 1));
        assertEquals(1, dropped("b", 1));
    }

    @Test
    public void eventsComeBackWithInlineOrChunkedPayloadAndCode() {
        // Event 1 carries its payload inline (inline = 1), along with an encoding and a code.
        insert("events", "_id", 1, "context_id", 9, "transport_name", "t1", "timestamp_ms", 100, "uptime_ms", 10,
                "payload_encoding", "json", "payload", new byte[]{1, 2}, "code", 42, "inline", 1);
        // Event 2 has no inline payload, encoding or code; its bytes are kept as chunks in
        // event_payloads.
        insert("events", "_id", 2, "context_id", 9, "transport_name", "t2", "timestamp_ms", 200, "uptime_ms", 20,
                "payload_encoding", null, "payload", null, "code", null, "inline", 0);
        // The chunks go in out of order, sequence 1 before 0, so the expected {3, 4, 5, 6} shows
        // the loader joins them by sequence_num and not by insertion order.
        insert("event_payloads", "event_id", 2, "sequence_num", 1, "bytes", new byte[]{5, 6});
        insert("event_payloads", "event_id", 2, "sequence_num", 0, "bytes", new byte[]{3, 4});
        // This chunk belongs to event 3, which has no events row and is never selected, so its
        // byte 9 must not show up in any payload.
        insert("event_payloads", "event_id", 3, "sequence_num", 0, "bytes", new byte[]{9});
        // The loader gets this context and attaches it to the events it builds; assertSame checks
        // that the first event holds this very instance.
        EventContext context = EventContext.builder().setBackendName("cct").setPriority(PriorityCodes.DEFAULT).build();
        List<StoredEvent> events = new ArrayList<>();
        // Only context_id 9 rows are read, ordered by _id, so events.get(0) is event 1.
        EventStore.withCursor(db.rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline"
                + " FROM events WHERE context_id = 9 ORDER BY _id", null), new EventLoader(store, events, context));

        assertEquals(2, events.size());
        StoredEvent first = events.get(0), second = events.get(1);
        EventRecordImpl inline = (EventRecordImpl) first.event, chunked = (EventRecordImpl) second.event;
        assertEquals(1, first.id);
        assertSame(context, first.context);
        assertEquals("t1", inline.transportName);
        assertEquals(100, inline.eventMillis);
        assertEquals(10, inline.uptimeMillis);
        assertEquals("json", inline.payload.encoding.name);
        assertArrayEquals(new byte[]{1, 2}, inline.payload.bytes);
        assertEquals(Integer.valueOf(42), inline.code);

        assertEquals(2, second.id);
        // A NULL payload_encoding falls back to EventStore.DEFAULT_ENCODING, and a NULL code stays
        // null instead of becoming 0.
        assertEquals(EventStore.DEFAULT_ENCODING, chunked.payload.encoding);
        assertArrayEquals(new byte[]{3, 4, 5, 6}, chunked.payload.bytes);
        assertNull(chunked.code);
    }

    @Test
    public void metadataRowsGroupByEventId() {
        // A row for event 2 sits between the two rows for event 1, so grouping cannot depend on
        // one event's rows being adjacent.
        insert("event_metadata", "event_id", 1, "name", "k1", "value", "v1");
        insert("event_metadata", "event_id", 2, "name", "k", "value", "v");
        insert("event_metadata", "event_id", 1, "name", "k2", "value", "v2");
        // Raw map because keys come back as Long event ids (looked up with 1L, not 1) and values
        // come back as sets of Metadata.
        Map map = new HashMap();
        // The loader fills the map it was given, and withCursor passes on its null result.
        assertNull(EventStore.withCursor(db.rawQuery("SELECT event_id, name, value FROM event_metadata", null), new EntryGroupLoader(map)));
        assertEquals(2, map.size());
        // Comparing as sets keeps the check independent of the order the names come back in.
        assertEquals(new HashSet<>(List.of(new EventStore.Metadata("k1", "v1", null), new EventStore.Metadata("k2", "v2", null))), map.get(1L));
        assertEquals(new HashSet<>(List.of(new EventStore.Metadata("k", "v", null))), map.get(2L));
    }

    @Test
    public void contextsComeBackWithBackendPriorityAndExtras() {
        // extras are stored as a Base64 string with flags 0 (Base64.DEFAULT) and are expected back
        // as the original bytes.
        insert("transport_contexts", "backend_name", "cct", "priority", 2, "extras", Base64.encodeToString(new byte[]{7, 8, 9}, 0));
        insert("transport_contexts", "backend_name", "log", "priority", 1, "extras", null);
        // ROW_MAPPER turns each row into an EventContextImpl; ORDER BY _id fixes which one is
        // first.
        List contexts = (List) EventStore.withCursor(db.rawQuery("SELECT _id, backend_name, priority, extras FROM transport_contexts ORDER BY _id", null),
                RequestLoader.ROW_MAPPER);
        EventContextImpl first = (EventContextImpl) contexts.get(0), second = (EventContextImpl) contexts.get(1);
        assertEquals("cct", first.backendName);
        // Stored priority 2 maps to PriorityCodes.HIGHEST and 1 maps to VERY_LOW.
        assertEquals(PriorityCodes.HIGHEST, first.priority);
        assertArrayEquals(new byte[]{7, 8, 9}, first.extras);
        assertEquals("log", second.backendName);
        assertEquals(PriorityCodes.VERY_LOW, second.priority);
        // A NULL extras column gives null, not an empty array.
        assertNull(second.extras);
        // WHERE 0 matches nothing, and the mapper then returns an empty list rather than null.
        assertEquals(0, ((List) EventStore.withCursor(db.rawQuery("SELECT * FROM transport_contexts WHERE 0", null), RequestLoader.ROW_MAPPER)).size());
    }

    @Test
    public void singleValueMappersOnEmptyAndFilledCursors() {
        String empty = "SELECT events_dropped_count FROM log_event_dropped";
        // On an empty table HAS_ROWS gives false, and the next line shows ConfigQueryMapper(0)
        // giving 0L.
        assertEquals(false, EventStore.withCursor(db.rawQuery(empty, null), ConfigQueryMapper.HAS_ROWS));
        assertEquals(0L, EventStore.withCursor(db.rawQuery(empty, null), new ConfigQueryMapper(0)));
        Cursor none = db.rawQuery(empty, null);
        // TimestampedRowMapper fails on an empty cursor, and the next check shows withCursor still
        // closes the cursor when a mapper throws.
        assertThrows(CursorIndexOutOfBoundsException.class, () -> EventStore.withCursor(none, new TimestampedRowMapper(50)));
        assertTrue(none.isClosed());
        // BLOB_CONCATENATOR over no rows gives a zero-length array rather than null.
        assertEquals(0, ((byte[]) EventStore.withCursor(db.rawQuery("SELECT bytes FROM event_payloads", null), BlobReader.BLOB_CONCATENATOR)).length);

        // Two counters; ORDER BY log_source below makes x, with count 11, the first row read.
        store.recordDroppedEvents(11, DropReason.MESSAGE_TOO_OLD, "x");
        store.recordDroppedEvents(12, DropReason.MESSAGE_TOO_OLD, "y");
        String filled = empty + " ORDER BY log_source";
        assertEquals(true, EventStore.withCursor(db.rawQuery(filled, null), ConfigQueryMapper.HAS_ROWS_V4));
        // ConfigQueryMapper(0) takes column 0 of the first row only, so the result is 11, not 11 +
        // 12.
        assertEquals(11L, EventStore.withCursor(db.rawQuery(filled, null), new ConfigQueryMapper(0)));
        // The TimeSpan takes its start from column 0 of the first row (11) and its end from the
        // constructor argument (50).
        TimeSpan span = (TimeSpan) EventStore.withCursor(db.rawQuery(filled, null), new TimestampedRowMapper(50));
        assertEquals(11, span.start);
        assertEquals(50, span.end);
    }
}

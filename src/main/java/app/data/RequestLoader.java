/*
 * Maps each cursor row to an EventContext built from a backend name, a priority code and
 * Base64-encoded extras, and returns them all in a new list. An empty cursor gives an empty list,
 * and column 0 is never read. The class also serves as a demuxer factory supplying one
 * FragmentDemuxer.
 */
package app.data;

import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Map;

import demux.Demuxer;
import demux.DemuxerFactory;
import events.EventContext;
import events.EventContextImpl;
import priority.PriorityCodes;
import stream.FragmentDemuxer;

public final class RequestLoader implements EventStore.Function, DemuxerFactory {
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            EventContext.Builder builder = EventContext.builder();
            builder.setBackendName(cursor.getString(1));
            // The stored integer is turned back into a priority by PriorityCodes.fromValue.
            builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)));
            String encodedExtras = cursor.getString(3);
            // A null column gives null extras.
            byte[] extras = encodedExtras == null ? null : Base64.decode(encodedExtras, Base64.DEFAULT);
            // Extras are set directly on the implementation builder, so the builder from
            // EventContext.builder must be an EventContextImpl.Builder or the cast throws
            // ClassCastException.
            EventContextImpl.Builder implBuilder = (EventContextImpl.Builder) builder;
            implBuilder.extras = extras;
            arrayList.add(implBuilder.build());
        }
        return arrayList;
    }

    public Demuxer[] createProviders() {
        return new Demuxer[]{new FragmentDemuxer(0)};
    }

    @Override
    public Demuxer[] getProviders(Uri url, Map urlConnectionFactory) {
        // The URI and map are ignored, and each call creates a new provider.
        return createProviders();
    }

    public static final RequestLoader ROW_MAPPER = new RequestLoader();

    public static final RequestLoader ROW_MAPPER_2 = new RequestLoader();
}

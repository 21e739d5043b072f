package app.data;

import events.EventContext;
import events.EventRecord;

// An event read back from the store, with its row id and the context it belongs to.
public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final EventRecord event;

    public StoredEvent(long id, EventContext context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}

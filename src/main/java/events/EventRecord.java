/*
 * Abstract event record whose static builder() returns EventRecordImpl.Builder; each setter
 * returns the builder for chaining, and build produces the record.
 */
package events;

// An event: its transport, times, payload and optional code.
public abstract class EventRecord {
    public static Builder builder() {
        return new EventRecordImpl.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setTransportName(String transportName);

        public abstract Builder setEventMillis(long eventMillis);

        public abstract Builder setUptimeMillis(long uptimeMillis);

        public abstract Builder setPayload(EncodedData payload);

        public abstract EventRecord build();
    }
}

/*
 * Concrete event record whose builder collects the transport name, both times, the payload and an
 * optional code, and whose build copies them into final fields.
 */
package events;

public final class EventRecordImpl extends EventRecord {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final EncodedData payload;
    /**
     * Null when the builder's code was never assigned.
     */
    public final Integer code;

    /**
     * The constructor is package-private, so outside the events package records come only from the
     * builder.
     */
    EventRecordImpl(Builder b) {
        transportName = b.transportName;
        eventMillis = b.eventMillis;
        uptimeMillis = b.uptimeMillis;
        payload = b.payload;
        code = b.code;
    }

    public static class Builder extends EventRecord.Builder {
        String transportName;
        long eventMillis;
        long uptimeMillis;
        EncodedData payload;
        /**
         * EventRecord.Builder has no setter for code, so callers assign it directly.
         */
        public Integer code;

        @Override
        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        @Override
        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        @Override
        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        @Override
        public Builder setPayload(EncodedData payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public EventRecord build() {
            // It does no validation: unset times stay 0 and unset references stay null.
            return new EventRecordImpl(this);
        }
    }
}

/*
 * Concrete event context whose builder setters chain and fill the fields that build copies into a
 * new instance.
 */
package events;

import priority.PriorityCodes;

public final class EventContextImpl extends EventContext {
    public final String backendName;
    public final PriorityCodes priority;
    public final byte[] extras;

    EventContextImpl(Builder b) {
        backendName = b.backendName;
        priority = b.priority;
        extras = b.extras;
    }

    public static class Builder extends EventContext.Builder {
        String backendName;
        PriorityCodes priority;
        /**
         * It has no setter, so callers assign extras directly before build; otherwise it stays
         * null.
         */
        public byte[] extras;

        @Override
        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        public Builder setPriority(PriorityCodes priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public EventContext build() {
            // It makes no checks, so unset fields stay null, and each call yields a new instance.
            return new EventContextImpl(this);
        }
    }
}

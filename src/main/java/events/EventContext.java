package events;

import priority.PriorityCodes;

// The transport context events are sent through: backend, priority and extras.
public abstract class EventContext {
    public static Builder builder() {
        return new EventContextImpl.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setBackendName(String backendName);

        public abstract Builder setPriority(PriorityCodes priority);

        public abstract EventContext build();
    }
}

package metrics;

public final class DroppedLogEvent {
    // Why events were dropped; number is the stored value.
    public enum DropReason {
        MESSAGE_TOO_OLD(1), MAX_RETRIES_REACHED(4);

        public final int number;

        DropReason(int number) {
            this.number = number;
        }
    }
}

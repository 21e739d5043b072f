package demux;

public final class BinarySeeker {
    // Turns a seek time into the stream's own timestamp unit.
    public interface TimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}

package playback;

public final class ListenerGroup {
    // One event, delivered to each listener of the group.
    public interface Event {
        void invoke(PlayerCore.StateListener listener);
    }
}

/*
 * Builds state updates from snapshots and decides from a snapshot whether the player counts as
 * playing.
 */
package playback;

public final class PlayerEngine {
    public static final int STATE_READY = 3;

    // A new state, with the values listeners are told of.
    public static final class StateUpdate {
        public final PlaybackState state;
        public final boolean playWhenReady;
        public final int playbackState;

        public StateUpdate(PlaybackState state) {
            this.state = state;
            this.playWhenReady = state.playWhenReady;
            this.playbackState = state.playbackState;
        }

        public static boolean isPlaying(PlaybackState state) {
            // All three must hold: state 3, playWhenReady true and suppression 0 give true, while
            // suppression 1 gives false.
            return state.playbackState == STATE_READY && state.playWhenReady && state.suppressionReason == 0;
        }
    }
}

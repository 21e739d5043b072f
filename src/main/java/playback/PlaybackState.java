/*
 * Holds the playback values that listeners read and wraps the selections in a TrackResult built on
 * each constructor call.
 */
package playback;

import selection.SelectionArray;

// A snapshot of the player's state.
public final class PlaybackState {
    public final int playbackState;
    public final boolean playWhenReady;
    /**
     * Zero means playback is not suppressed, which PlayerEngine.StateUpdate.isPlaying requires.
     */
    public final int suppressionReason;
    public final int status;
    public final Object[] trackGroups;
    public final TrackResult trackResult;

    public PlaybackState(int playbackState, boolean playWhenReady, int suppressionReason, int status, Object[] trackGroups, SelectionArray selections) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.suppressionReason = suppressionReason;
        this.status = status;
        this.trackGroups = trackGroups;
        // Each snapshot gets a new TrackResult, which refers to the passed selections rather than
        // copying them.
        this.trackResult = new TrackResult(selections);
    }

    public static final class TrackResult {
        public final SelectionArray selections;

        TrackResult(SelectionArray selections) {
            this.selections = selections;
        }
    }
}

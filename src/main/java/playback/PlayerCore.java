/*
 * Player interface whose nested StateListener gets one callback per kind of change: seek, tracks,
 * state, status, suppression and playing.
 */
package playback;

import selection.SelectionArray;

public interface PlayerCore {
    interface StateListener {
        void onSeekProcessed();

        void onTracksChanged(Object[] trackGroups, SelectionArray selections);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onStatusChanged(int status);

        void onSuppressionReasonChanged(int reason);

        void onIsPlayingChanged(boolean isPlaying);
    }
}

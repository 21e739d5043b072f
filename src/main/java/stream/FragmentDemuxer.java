/*
 * A demuxer that only holds the flags it was built with.
 */
package stream;

import demux.Demuxer;

public final class FragmentDemuxer implements Demuxer {
    public final int flags;

    public FragmentDemuxer(int flags) {
        this.flags = flags;
    }
}

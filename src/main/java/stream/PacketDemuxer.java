/*
 * A demuxer that only holds the flags it was built with.
 */
package stream;

import demux.Demuxer;

public final class PacketDemuxer implements Demuxer {
    public final int flags;

    public PacketDemuxer(int flags) {
        this.flags = flags;
    }
}

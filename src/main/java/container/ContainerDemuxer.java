/*
 * A demuxer that only holds the flags it was built with.
 */
package container;

import demux.Demuxer;

public final class ContainerDemuxer implements Demuxer {
    public final int flags;

    public ContainerDemuxer(int flags) {
        this.flags = flags;
    }
}

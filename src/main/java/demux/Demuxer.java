package demux;

// A demuxer that splits a media stream into its tracks.
public interface Demuxer {
}

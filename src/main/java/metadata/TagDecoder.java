package metadata;

public final class TagDecoder {
    // Decides which ID3 frames (by version and id bytes) are decoded.
    public interface FrameFilter {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    public static final FrameFilter DEFAULT_FILTER = (majorVersion, id0, id1, id2, id3) -> false;
}

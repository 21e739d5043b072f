package captions;

import java.util.ArrayDeque;

import subtitle.SubtitleBuffer;

// A caption decoder's pool of output buffers that are free to reuse.
public class CaptionDecoder {
    public final ArrayDeque<SubtitleBuffer> availableBuffers = new ArrayDeque<>();

    public static final class CaptionBuffer extends SubtitleBuffer {
    }
}

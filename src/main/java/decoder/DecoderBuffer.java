package decoder;

// A buffer that a decoder hands out and takes back from its owner.
public abstract class DecoderBuffer {
    public int flags;
    public long timeUs;

    public void clear() {
        flags = 0;
        timeUs = 0;
    }

    public interface Owner {
        void releaseOutputBuffer(DecoderBuffer buffer);
    }
}

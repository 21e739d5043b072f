package streams;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pools.ArrayPool;

/** A buffered stream with mark and reset, for streams that lack them. */
public class RecyclableBufferedInputStream extends BufferedInputStream {
    public RecyclableBufferedInputStream(InputStream in, ArrayPool byteArrayPool) {
        super(in);
    }
}

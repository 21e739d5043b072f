/*
 * Pairs a payload's bytes with the encoding they are written in.
 */
package events;

import encoding.PayloadEncoding;

public final class EncodedData {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedData(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}

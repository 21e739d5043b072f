// Stand-in for Tink's Bytes: xor of byte ranges.
package com.google.crypto.tink.subtle;

public final class Bytes {
    public static byte[] xor(byte[] x, int offsetX, byte[] y, int offsetY, int len) {
        if (len < 0 || x.length - len < offsetX || y.length - len < offsetY) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bounds accesses.");
        }
        byte[] res = new byte[len];
        for (int i = 0; i < len; i++) res[i] = (byte) (x[i + offsetX] ^ y[i + offsetY]);
        return res;
    }

    public static byte[] xor(byte[] x, byte[] y) {
        if (x.length != y.length) throw new IllegalArgumentException("The lengths of x and y should match.");
        return xor(x, 0, y, 0, x.length);
    }
}

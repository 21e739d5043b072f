// Stand-in for a library's static helpers: Tink's xor of byte ranges.
package c0;

public final class a_2 {
    public static byte[] I0(byte[] x, int offsetX, byte[] y, int offsetY, int len) {
        if (len < 0 || x.length - len < offsetX || y.length - len < offsetY) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bounds accesses.");
        }
        byte[] res = new byte[len];
        for (int i = 0; i < len; i++) res[i] = (byte) (x[i + offsetX] ^ y[i + offsetY]);
        return res;
    }

    public static byte[] D0(byte[] x, byte[] y) {
        if (x.length != y.length) throw new IllegalArgumentException("The lengths of x and y should match.");
        return I0(x, 0, y, 0, x.length);
    }
}

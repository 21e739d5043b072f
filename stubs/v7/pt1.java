// Stand-in for Tink's AES helpers: CMAC subkey doubling and padding.
package v7;

import java.util.Arrays;

public final class pt1 {
    /** Doubles a block in GF(2^128). */
    public static byte[] r(byte[] block) {
        if (block.length != 16) throw new IllegalArgumentException("value must be a block.");
        byte[] res = new byte[16];
        for (int i = 0; i < 16; i++) {
            res[i] = (byte) (0xFE & (block[i] << 1));
            if (i < 15) res[i] |= (byte) (0x01 & (block[i + 1] >> 7));
        }
        res[15] ^= (byte) (0x87 & (block[0] >> 7));
        return res;
    }

    /** Pads a partial block with 0x80 then zeros. */
    public static byte[] l(byte[] x) {
        if (x.length >= 16) throw new IllegalArgumentException("x must be smaller than a block.");
        byte[] res = Arrays.copyOf(x, 16);
        res[x.length] = (byte) 0x80;
        return res;
    }
}

// Stand-in for ExoPlayer's ParsableByteArray: data a read from position b_4.
package l6;

public class l_2 {
    public byte[] a;
    public int b_4;

    public l_2(byte[] data) {
        a = data;
    }

    public void B(int position) {
        b_4 = position;
    }

    public void C(int bytes) {
        b_4 += bytes;
    }

    public int q() {
        return a[b_4++] & 0xFF;
    }

    public int v() {
        return (a[b_4++] & 0xFF) << 8 | (a[b_4++] & 0xFF);
    }
}

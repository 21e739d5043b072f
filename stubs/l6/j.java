// Stand-in for ExoPlayer's NalUnitUtil: the NAL start code.
package l6;

public final class j {
    public static final byte[] a = {0, 0, 0, 1};
}

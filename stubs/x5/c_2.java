// Stand-in for the player's subtitle decoder: a decoder with a pool of subtitle output buffers.
package x5;

public final class c_2 extends z4.h_2 {
    public c_2(int poolSize) {
        super(poolSize);
    }
}

// Stand-in for the player's SimpleDecoder: a pool (f, count h) of free output buffers under lock b.
package z4;

public class h_2 {
    public final Object b = new Object();
    public final g_2[] f;
    public int h;

    public h_2(int poolSize) {
        f = new g_2[poolSize];
    }

    // Wakes a decode loop waiting on the lock for a free buffer; the caller holds b.
    public void h() {
        b.notifyAll();
    }
}

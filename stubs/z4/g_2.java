// Stand-in for the player's decoder output buffer; a_2 is its owner, which takes it back.
package z4;

public class g_2 {
    public long timeUs;

    public void clear() {
        timeUs = 0;
    }

    public interface a_2 {
        void e(g_2 buffer);
    }
}

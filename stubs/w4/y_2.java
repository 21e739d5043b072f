// Stand-in for the video player library's internal player that delivers player messages; a renderer is not
// rebuilt, so a delivered message has nothing to act on.
package w4;

public class y_2 {
    public void c(q0_2 message) throws m_2 {
    }
}

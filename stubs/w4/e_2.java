// Stand-in for the video player library's BasePlayer; b_2 is one event handed to a listener.
package w4;

public abstract class e_2 implements p0_2 {
    public interface b_2 {
        void c(p0_2.a_2 listener);
    }
}

// Stand-in for the video player library's playback exception as the app names it.
package app.runtime;

public class m_2 extends w4.m_2 {
    public m_2(Throwable cause) {
        super(cause);
    }
}

// Stand-in for the video player library's playback exception (checked).
package w4;

public class m_2 extends Exception {
    public m_2(Throwable cause) {
        super(cause);
    }
}

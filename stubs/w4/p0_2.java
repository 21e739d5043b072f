// Stand-in for the video player library's Player interface; a_2 is its event listener, whose calls do nothing by default.
package w4;

public interface p0_2 {
    interface a_2 {
        default void p(app.runtime.a1 timeline, int reason) {
        }

        default void t(app.runtime.n0_2 playbackParameters) {
        }
    }
}

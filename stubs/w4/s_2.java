// Stand-in for the video player library's playback info (timeline and playback parameters); b_2 is an update
// of it with its reason.
package w4;

public class s_2 {
    public final app.runtime.a1 a;
    public final app.runtime.n0_2 l;

    public s_2(app.runtime.a1 timeline, app.runtime.n0_2 playbackParameters) {
        this.a = timeline;
        this.l = playbackParameters;
    }

    public static class b_2 {
        public final s_2 u;
        public final int z;

        public b_2(s_2 info, int reason) {
            this.u = info;
            this.z = reason;
        }
    }
}

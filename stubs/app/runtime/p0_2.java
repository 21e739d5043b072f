// Stand-in for the video player library's Player interface as the app names it; a_2 is its event listener
// (every call does nothing by default).
package app.runtime;

public interface p0_2 extends w4.p0_2 {
    interface a_2 extends w4.p0_2.a_2 {
        default void M(m_2 error) {
        }

        default void q(int reason) {
        }

        default void C(boolean isLoading) {
        }

        default void F(boolean enabled) {
        }

        default void G(c0_2 mediaItem, int reason) {
        }

        default void O(boolean isPlaying) {
        }

        default void e(int mode) {
        }

        default void g(boolean playWhenReady, int playbackState) {
        }

        default void r(u5.f0_2 trackGroups, h6.j trackSelections) {
        }

        default void s(int reason) {
        }

        default void u(boolean isLoading) {
        }

        default void v() {
        }

        default void w(a1 timeline, Object manifest, int reason) {
        }

        default void x(int value) {
        }

        default void y(boolean playWhenReady, int reason) {
        }
    }
}

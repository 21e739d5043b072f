// Stand-in for the video player library's playback parameters (type only: the stand-in plays at normal speed).
package app.runtime;

public class n0_2 {
}

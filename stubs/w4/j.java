// Stand-in for the video player library's default load control (no buffering is done).
package w4;

public class j {
}

// Stand-in for the video player library's player message (type only).
package w4;

public class q0_2 {
}

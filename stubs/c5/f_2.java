// Stand-in for the video player library's default extractors factory (nothing is demuxed).
package c5;

public class f_2 {
}

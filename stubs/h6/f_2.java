// Stand-in for the video player library's default track selector (there are no tracks to select).
package h6;

public class f_2 {
}

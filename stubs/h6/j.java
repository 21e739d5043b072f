// Stand-in for the video player library's track selection array (type only).
package h6;

public class j {
}

// Stand-in for the video player library's track group array (type only).
package u5;

public class f0_2 {
}

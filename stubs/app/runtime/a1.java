// Stand-in for the video player library's timeline (type only: the stand-in player has one window).
package app.runtime;

public class a1 {
}

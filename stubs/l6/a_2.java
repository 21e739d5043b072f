// Stand-in for ExoPlayer's Assertions: the argument check.
package l6;

public final class a_2 {
    public static void a(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}

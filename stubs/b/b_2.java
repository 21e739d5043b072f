// Stand-in for a compiler's string-building helpers.
package b;

public final class b_2 {
    public static String a(int sizeHint, String first, int i, String second, int j) {
        return new StringBuilder(sizeHint).append(first).append(i).append(second).append(j).toString();
    }

    public static StringBuilder d(String start) {
        return util.StringBuilders.of(start);
    }
}

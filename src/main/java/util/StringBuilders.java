package util;

public final class StringBuilders {
    public static StringBuilder of(String s) {
        return strings.Text.builder(s);
    }
}

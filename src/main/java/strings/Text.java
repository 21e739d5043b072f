package strings;

public final class Text {
    public static StringBuilder builder(String s) {
        return new StringBuilder(s);
    }
}

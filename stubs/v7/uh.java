// Stand-in for the ads SDK's fingerprint entry: window hash, window text and row length.
package v7;

public final class uh {
    public final long a;
    public final String b;
    public final int c;

    public uh(long hash, String text, int length) {
        a = hash;
        b = text;
        c = length;
    }
}

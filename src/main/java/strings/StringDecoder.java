/*
 * Delegates key lookups to Logger.text in the same package.
 */
package strings;

public final class StringDecoder {
    public static String decode(long key) {
        return Logger.text(key);
    }
}

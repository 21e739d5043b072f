/*
 * Forwards text lookups to strings.Logger unchanged.
 */
package s3;

public final class Logger {
    public static String text(long key) {
        return strings.Logger.text(key);
    }
}

package strings;

/**
 * Hidden strings: nothing is decoded. A key's value is the system property "str" + key where set,
 * else that name itself as a token.
 */
public final class Logger {
    public static String text(long key) {
        String name = "str" + key;
        return System.getProperty(name, name);
    }
}

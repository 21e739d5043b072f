// Stand-in for Kotlin's null check of a non-null parameter.
package s3;

public final class b_2 {
    public static void n(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }
}

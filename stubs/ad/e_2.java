// Stand-in for OkHttp's shared task runner.
package ad;

public final class e_2 {
    public static final e_2 j = new e_2();
}

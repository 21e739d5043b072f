// Stand-in for a library's static helpers: Tink's FIPS-mode check and an error logger.
package u7;

import android.util.Log;

public final class b_2 {
    /** Set when only FIPS-approved algorithms may be used. */
    public static boolean fipsOnly;

    /** Level 1: an algorithm that is not FIPS-approved, usable only outside FIPS-only mode. */
    public static boolean f(int level) {
        return level == 1 ? !fipsOnly : fipsOnly;
    }

    public static void a(String message, Throwable error) {
        Log.e("App", message, error);
    }
}

// Stand-in for the ads SDK's logger.
package w6;

import android.util.Log;

/**
 * Writes messages to Android's log under the tag Ads.
 */
public final class g1_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message) {
        Log.i("Ads", message);
    }

    public static void g(String message) {
        Log.w("Ads", message);
    }

    public static boolean i(int level) {
        return Log.isLoggable("Ads", level);
    }
}

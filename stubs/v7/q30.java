// Stand-in for the ads SDK's crash reporter: logs the exception with where it came from.
package v7;

import android.content.Context;
import android.util.Log;

public final class q30 {
    public static q30 d(Context context, Object versionInfo) {
        return new q30();
    }

    public void a(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}

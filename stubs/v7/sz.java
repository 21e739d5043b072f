// Stand-in for the Mobile Ads SDK's process-wide startup hook (no work without the SDK).
package v7;

import android.content.Context;

public final class sz {
    public static sz b;

    public void a(Context context, String unused) {
    }
}

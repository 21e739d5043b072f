// Stand-in for the Mobile Ads SDK's flag table (defaults only, nothing fetched).
package v7;

import android.content.Context;

public final class xq {
    public static final sq<Boolean> P4 = new sq<>(false);
    public static final sq<Boolean> n3 = new sq<>(false);
    public static final sq<Long> Q4 = new sq<>(1000L);

    public static void c(Context context) {
    }
}

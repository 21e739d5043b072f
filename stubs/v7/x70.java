// Stand-in for the Mobile Ads SDK's main-thread handler.
package v7;

import android.os.Handler;
import android.os.Looper;

public final class x70 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}

// Stand-in for the video player library's Util: the SDK level and the user agent string.
package l6;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class u_2 {
    public static final int a = Build.VERSION.SDK_INT;

    public static String u(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}

// Stand-in for Crashlytics' file store: its folder under the app's files dir.
package v7;

import android.content.Context;

import java.io.File;

public final class bm0 {
    private final Context context;

    public bm0(Context context) {
        this.context = context;
    }

    public File a() {
        File dir = new File(context.getFilesDir(), ".com.google.firebase.crashlytics");
        dir.mkdirs();
        return dir;
    }
}

/*
 * Thin wrapper over the default SharedPreferences for checking whether a string setting is filled.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {
    public final SharedPreferences prefs;

    public static PrefsHelper instance;

    public PrefsHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean hasValue(String key) {
        // A missing key and a stored empty string both give false.
        return !prefs.getString(key, "").isEmpty();
    }
}

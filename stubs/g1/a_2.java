// Stand-in for AndroidX MultiDex: b_4 tells whether the VM loads secondary dex files itself (java.vm.version 2.1
// or later); c() would install them otherwise, and a JVM class path has none.
package g1;

import android.content.Context;

import java.io.File;

public class a_2 {
    public static boolean b_4 = isVmMultidexCapable(System.getProperty("java.vm.version"));

    static boolean isVmMultidexCapable(String version) {
        if (version == null) return false;
        String[] parts = version.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void c(Context context, File sourceApk, File dataDir, String secondaryFolderName, String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) throws Exception { }
}

// Stand-in for Material's theme attribute helper: a boolean attribute (MaterialAttributes).
package f9;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public final class b_2 {
    public static boolean b(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}

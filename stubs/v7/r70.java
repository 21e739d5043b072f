// Stand-in for the ads SDK's service holder: application context and version info.
package v7;

import android.content.Context;

public class r70 {
    public Context e;
    public Object f;
}

// Stand-in for the video player library's default renderers factory; a renderer is not rebuilt, so it holds
// nothing.
package app.runtime;

import android.content.Context;

public class l_2 {
    public l_2(Context context) {
    }
}

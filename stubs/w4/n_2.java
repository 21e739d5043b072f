// Stand-in for the video player library's player factory: builds the stand-in player.
package w4;

import android.content.Context;

public class n_2 {
    public static app.runtime.x0_2 a(Context context, app.runtime.l_2 renderersFactory, h6.f_2 trackSelector, j loadControl) {
        return new app.runtime.x0_2(context);
    }
}

// Stand-in for the video player library's default data source factory (the stand-in player reads files
// itself).
package k6;

import android.content.Context;

public class o_2 {
    public o_2(Context context, String userAgent) {
    }
}

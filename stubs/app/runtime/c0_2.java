// Stand-in for the video player library's media item: the uri it plays.
package app.runtime;

import android.net.Uri;

public class c0_2 {
    public final Uri uri;

    public c0_2(Uri uri) {
        this.uri = uri;
    }
}

// Stand-in for the video player library's progressive media source: the media item for one uri. b_2 is its
// factory; the stand-in player reads files itself, so the data source factory is dropped.
package u5;

import android.net.Uri;

public class g_2 {
    public final app.runtime.c0_2 item;

    public g_2(app.runtime.c0_2 item) {
        this.item = item;
    }

    public static class b_2 {
        public c5.f_2 b;

        public b_2(com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory) {
        }

        public b_2 b(c5.f_2 extractorsFactory) {
            this.b = extractorsFactory;
            return this;
        }

        public g_2 a(Uri uri) {
            return new g_2(new app.runtime.c0_2(uri));
        }
    }
}

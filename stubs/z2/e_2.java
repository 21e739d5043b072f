// Stand-in for the image loader's request manager: starts a request for a file path.
package z2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class e_2 {
    public final com.bumptech.glide.a_2 u;
    public final Context v;

    public e_2(com.bumptech.glide.a_2 glide, Context context) {
        this.u = glide;
        this.v = context;
    }

    public d_2<Drawable> j(String path) {
        d_2<Drawable> request = new d_2<>(u, this, Drawable.class, v);
        request.path = path;
        return request;
    }
}

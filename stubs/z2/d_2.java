// Stand-in for the image loader's request builder: into() shows the placeholder, then the video file's thumbnail
// where the platform gives one (ThumbnailUtils, which reads it through MediaMetadataRetriever).
package z2;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;

public class d_2<T> {
    String path;
    private int placeholder;

    public d_2(com.bumptech.glide.a_2 glide, e_2 requestManager, Class<T> type, Context context) {
    }

    public d_2<T> B(File file) {
        path = file.getPath();
        return this;
    }

    public d_2<T> k(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public void A(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        Bitmap thumbnail = null;
        try {
            if (path != null) thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        } catch (RuntimeException ignored) {
        }
        if (thumbnail != null) view.setImageBitmap(thumbnail);
    }
}

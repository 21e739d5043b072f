// Stand-in for the image loader's request builder: into() shows the placeholder, then the video file's thumbnail
// where the platform gives one (ThumbnailUtils, which reads it through MediaMetadataRetriever).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;

public class RequestBuilder<T> {
    String path;
    private int placeholder;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> type, Context context) {
    }

    public RequestBuilder<T> load(File file) {
        path = file.getPath();
        return this;
    }

    public RequestBuilder<T> placeholder(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public void into(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        Bitmap thumbnail = null;
        try {
            if (path != null) thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        } catch (RuntimeException ignored) {
        }
        if (thumbnail != null) view.setImageBitmap(thumbnail);
    }
}

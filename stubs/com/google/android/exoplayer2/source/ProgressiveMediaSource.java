// Stand-in for the video player library's progressive media source: the media item for one uri, built by its
// Factory; the stand-in player reads files itself, so the data source factory is dropped.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class ProgressiveMediaSource {
    public final app.runtime.c0_2 item;

    public ProgressiveMediaSource(app.runtime.c0_2 item) {
        this.item = item;
    }

    public static class Factory {
        public DefaultExtractorsFactory extractorsFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
        }

        public Factory setExtractorsFactory(DefaultExtractorsFactory extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
            return this;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(new app.runtime.c0_2(uri));
        }
    }
}

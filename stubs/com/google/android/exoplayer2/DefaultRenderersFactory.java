// Stand-in for the video player library's default renderers factory; a renderer is not rebuilt, so it holds
// nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}

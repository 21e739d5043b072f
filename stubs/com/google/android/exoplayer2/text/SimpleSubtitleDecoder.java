// Stand-in for the player's SimpleSubtitleDecoder: a decoder with a pool of subtitle output buffers.
package com.google.android.exoplayer2.text;

import com.google.android.exoplayer2.decoder.SimpleDecoder;

public final class SimpleSubtitleDecoder extends SimpleDecoder {
    public SimpleSubtitleDecoder(int poolSize) {
        super(poolSize);
    }
}

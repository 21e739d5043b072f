// Stand-in for the player's SimpleDecoder: a pool (f, count h) of free output buffers under lock b.
package com.google.android.exoplayer2.decoder;

import z4.g_2;

public class SimpleDecoder {
    public final Object b = new Object();
    public final g_2[] f;
    public int h;

    public SimpleDecoder(int poolSize) {
        f = new g_2[poolSize];
    }

    // Wakes a decode loop waiting on the lock for a free buffer; the caller holds b.
    public void h() {
        b.notifyAll();
    }
}

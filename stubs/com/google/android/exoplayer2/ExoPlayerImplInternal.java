// Stand-in for the video player library's internal player that delivers player messages; a renderer is not
// rebuilt, so a delivered message has nothing to act on.
package com.google.android.exoplayer2;

import w4.m_2;

public class ExoPlayerImplInternal {
    public void c(PlayerMessage message) throws m_2 {
    }
}

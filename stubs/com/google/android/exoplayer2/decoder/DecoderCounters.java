// Stand-in for the player's DecoderCounters, handed to the listener when a renderer is disabled.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
}

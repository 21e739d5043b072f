// Stand-in for the player's DecoderCounters, handed to the listener when a renderer is disabled.
package z4;

public final class d_2 {
}

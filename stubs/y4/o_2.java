// Stand-in for the player's audio renderer event listener; a_2 is its dispatcher holding it in b.
package y4;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface o_2 {
    void K(DecoderCounters counters);

    final class a_2 {
        public final o_2 b;

        public a_2(o_2 listener) {
            this.b = listener;
        }
    }
}

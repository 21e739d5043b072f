// Stand-in for the player's MediaCodecUtil: the codec profile pattern, the query error, and the
// score of a codec (g_2) used to rank the decoders.
package m5;

import java.util.regex.Pattern;

public final class m_2 {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    public static final class c_2 extends Exception {
        public c_2(String message) {
            super(message);
        }
    }

    public interface g_2 {
        int d(Object codec);
    }
}

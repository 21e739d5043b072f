package app.ads;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.App;

import java.util.Map;

import t6.a_2;
import t6.b_2;
import t6.c_2;

/**
 * Formats a line for each adapter's status; the formatted text is not used further.
 */
public final class AdapterStatusLogger implements c_2 {
    public static final AdapterStatusLogger INSTANCE = new AdapterStatusLogger();
    @Override
    public final void a(b_2 initializationStatus) {
        int zero = App.ZERO;
        Map<String, a_2> statuses = initializationStatus.o();
        for (String str : statuses.keySet()) {
            // A key whose value is null is skipped rather than formatted.
            a_2 status = statuses.get(str);
            if (status != null) {
                // %d needs an integral latency value; any other type makes format throw
                // IllegalFormatConversionException.
                String.format("Adapter name: %s, Description: %s, Latency: %d", str, status.a(), status.b());
            }
        }
    }
}

/*
 * Listens for ad initialization to complete, then walks the adapter status map and formats each
 * adapter's name, description and latency.
 */
package app.ads;

import java.util.Map;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Formats a line for each adapter's status; the formatted text is not used further.
 */
public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    /**
     * The listener holds no fields, so one shared instance is enough.
     */
    public static final AdapterStatusLogger INSTANCE = new AdapterStatusLogger();
    @Override
    public final void a(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statuses = initializationStatus.o();
        for (String str : statuses.keySet()) {
            // Entries whose status is null are skipped; otherwise a() and b() fill the description
            // and latency placeholders.
            AdapterStatus status = statuses.get(str);
            if (status != null) {
                String.format("Adapter name: %s, Description: %s, Latency: %d", str, status.a(), status.b());
            }
        }
    }
}

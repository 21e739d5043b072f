/*
 * Logs signal-collection failures as warnings.
 */
package app.signal;

import android.util.Log;

/** Reports signal-collection events. */
public class SignalGenerator {
    /**
     * The generator argument is not read; event "load", key "code" and value "3" log "action=load
     * code=3".
     */
    public static void reportFailure(SignalGenerator generator, String event, String key, String value) {
        Log.w("SignalGenerator", "action=" + event + " " + key + "=" + value);
    }
}

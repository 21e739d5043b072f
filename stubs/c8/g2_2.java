// Stand-in for the measurement SDK's service proxy: keeps its state in memory (no service)
// and runs queued tasks on executor a, here the calling thread.
package c8;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class g2_2 {
    public Executor a = Runnable::run;
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Long> exposures = new HashMap<>();
    public String appInstanceId, gmpAppId, screenName, screenClass;
    private long eventId;

    public synchronized long d() {
        return ++eventId;
    }

    public List<Bundle> g(String origin, String prefix) {
        return new ArrayList<>(conditionalProperties);
    }

    public Map<String, Object> h(String origin, String prefix, boolean includeInternal) {
        return new HashMap<>(userProperties);
    }

    public void b(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
    }

    /** The measurement SDK allows 25 user properties. */
    public int c(String origin) {
        return 25;
    }
}

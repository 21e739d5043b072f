// Stand-in for the measurement SDK's task that clears a conditional user property by name.
package c8;

import android.os.Bundle;

public final class e1_2 implements Runnable {
    private final g2_2 proxy;
    private final String name;

    public e1_2(g2_2 proxy, String name, String clearEventName, Bundle clearEventParams) {
        this.proxy = proxy;
        this.name = name;
    }

    @Override
    public void run() {
        proxy.conditionalProperties.removeIf(p -> name.equals(p.getString("name")));
    }
}

// Stand-in for the measurement SDK's task that sets a conditional user property.
package c8;

import android.os.Bundle;

public final class d1_2 implements Runnable {
    private final g2_2 proxy;
    private final Bundle property;

    public d1_2(g2_2 proxy, Bundle property) {
        this.proxy = proxy;
        this.property = property;
    }

    @Override
    public void run() {
        proxy.conditionalProperties.add(new Bundle(property));
    }
}

// Stand-in for OkHttp's connection pool: its task runner and idle limits (no connections here).
package bd;

import java.util.concurrent.TimeUnit;

public final class h_2 {
    public final ad.e_2 runner;
    public final int maxIdleConnections;
    public final long keepAliveNanos;

    public h_2(ad.e_2 runner, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.runner = runner;
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveNanos = timeUnit.toNanos(keepAliveDuration);
    }
}

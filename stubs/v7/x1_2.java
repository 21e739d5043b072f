// Stand-in for the ads SDK's future helpers: timeout, transform and catch on completed futures.
package v7;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class x1_2 {
    // The futures here are already complete, so the timeout never fires.
    public static bq1 l0(bq1 future, Long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        return future;
    }

    public static bq1 j0(bq1 future, Function<Object, Object> transform, Executor executor) {
        return future.error != null ? future : bq1.r(transform.apply(future.value));
    }

    public static mq1 c0(bq1 future, Class<? extends Throwable> type, Function<Object, Object> fallback, Executor executor) {
        return type.isInstance(future.error) ? bq1.r(fallback.apply(future.error)) : future;
    }
}

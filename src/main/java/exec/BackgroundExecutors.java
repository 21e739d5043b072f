/*
 * One shared cached thread pool that creates threads on demand.
 */
package exec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
}

// Stand-in for Crashlytics' deferred proxy: holds the native component once its provider has it.
package da;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}

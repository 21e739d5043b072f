// Stand-in for the measurement SDK's result receiver: n0 waits up to the given milliseconds.
package c8;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class o0_2 {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile String result;

    void a(String value) {
        result = value;
        done.countDown();
    }

    public String n0(long millis) {
        try {
            done.await(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}

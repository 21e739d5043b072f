// Stand-in for the measurement SDK's task that answers the GMP app id.
package c8;

public final class q1 implements Runnable {
    private final g2_2 proxy;
    private final o0_2 receiver;

    public q1(g2_2 proxy, o0_2 receiver) {
        this.proxy = proxy;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.a(proxy.gmpAppId);
    }
}

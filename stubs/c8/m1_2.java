// Stand-in for the measurement SDK's task that answers the current screen class.
package c8;

public final class m1_2 implements Runnable {
    private final g2_2 proxy;
    private final o0_2 receiver;

    public m1_2(g2_2 proxy, o0_2 receiver) {
        this.proxy = proxy;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.a(proxy.screenClass);
    }
}

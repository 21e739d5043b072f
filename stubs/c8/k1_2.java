// Stand-in for the measurement SDK's task that ends an ad unit exposure.
package c8;

public final class k1_2 implements Runnable {
    private final g2_2 proxy;
    private final String adUnitId;

    public k1_2(g2_2 proxy, String adUnitId) {
        this.proxy = proxy;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        proxy.exposures.remove(adUnitId);
    }
}

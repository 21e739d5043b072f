// Stand-in for the measurement SDK's task that begins an ad unit exposure.
package c8;

public final class j1_2 implements Runnable {
    private final g2_2 proxy;
    private final String adUnitId;

    public j1_2(g2_2 proxy, String adUnitId) {
        this.proxy = proxy;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        proxy.exposures.put(adUnitId, System.currentTimeMillis());
    }
}

// Stand-in for the Mobile Ads SDK's adapter status entry: ready, no latency.
package v7;

public final class qp implements t6.a_2 {
    @Override
    public String a() {
        return "Ready";
    }

    @Override
    public int b() {
        return 0;
    }
}

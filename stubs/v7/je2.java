// Stand-in for the ads SDK's clock that SignalSettings delegates to.
package v7;

public interface je2 {
    long b(long time);
}

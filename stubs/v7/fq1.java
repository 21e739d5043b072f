// Stand-in for the ads SDK's future callback: success and failure.
package v7;

public interface fq1<V> {
    void l(V value);

    void r(Throwable error);
}

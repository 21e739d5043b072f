// Stand-in for the ads SDK's overlay controller: release and start.
package v7;

public interface th0 {
    void a();

    void b();
}

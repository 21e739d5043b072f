// Stand-in for the ads SDK's listener registrar.
package v7;

public interface d61 {
    void c0(xl listener);
}

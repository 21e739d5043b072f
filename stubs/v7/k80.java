// Stand-in for the ads SDK's JavaScript-engine failure sink.
package v7;

public interface k80 {
    void c(cz error);
}

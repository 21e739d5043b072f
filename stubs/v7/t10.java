// Stand-in for the ads SDK's ad callback wrapper around a listener.
package v7;

public class t10 {
    public final e00 listener;

    public t10(e00 listener) {
        this.listener = listener;
    }
}

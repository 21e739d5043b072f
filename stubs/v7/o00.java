// Stand-in for the ads SDK's ad callback wrapper around a listener.
package v7;

public class o00 {
    public final e00 listener;

    public o00(e00 listener) {
        this.listener = listener;
    }
}

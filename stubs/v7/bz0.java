// Stand-in for the ads SDK's event relay: field c receives events.
package v7;

public class bz0 {
    public Sink c;

    public interface Sink {
        void u0(fe1 event);
    }
}

// Stand-in for the ads SDK's JavaScript-engine exception.
package v7;

public class cz extends Exception {
    public cz(String message) {
        super(message);
    }
}

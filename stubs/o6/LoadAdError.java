// Stand-in for the ads SDK's LoadAdError under its readable name; the same thing as o6.k_2.
package o6;

public class LoadAdError extends k_2 {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

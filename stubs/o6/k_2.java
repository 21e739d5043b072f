// Stand-in for the ads SDK's LoadAdError (an AdError raised by an ad load).
package o6;

public class k_2 extends a_2 {
    public k_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}

// Stand-in for the ads SDK's LoadAdError (an AdError raised by an ad load).
package o6;

import com.google.android.gms.ads.AdError;

public class k_2 extends AdError {
    public k_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}

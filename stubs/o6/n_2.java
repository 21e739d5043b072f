// Stand-in for the ads SDK's RequestConfiguration: child-directed tag, under-age tag, max content rating, test device ids.
package o6;

import java.util.List;

public class n_2 {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public n_2(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
        a = tagForChildDirectedTreatment;
        b = tagForUnderAgeOfConsent;
        c = maxAdContentRating;
        d = testDeviceIds;
    }
}

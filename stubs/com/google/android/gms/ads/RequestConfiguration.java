// Stand-in for the ads SDK's RequestConfiguration: child-directed tag, under-age tag, max content rating, test device ids.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
        a = tagForChildDirectedTreatment;
        b = tagForUnderAgeOfConsent;
        c = maxAdContentRating;
        d = testDeviceIds;
    }
}

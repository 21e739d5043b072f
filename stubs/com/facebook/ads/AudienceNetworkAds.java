// Stand-in for Meta Audience Network's AudienceNetworkAds: initialization has nothing to set up here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) { }
}

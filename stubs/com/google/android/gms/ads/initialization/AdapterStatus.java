// Stand-in for the Mobile Ads SDK's adapter status (description and latency).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String a();

    int b();
}

// Stand-in for the ads SDK's FullScreenContentCallback: a() dismissed, c(error) failed to show, e() shown.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void a() { }

    public void c(AdError error) { }

    public void e() { }
}

// Stand-in for the ads SDK's AdListener: c(error) load failed, e() ad loaded.
package com.google.android.gms.ads;

public class AdListener {
    public void c(LoadAdError error) { }

    public void e() { }
}

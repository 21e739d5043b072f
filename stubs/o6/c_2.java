// Stand-in for the ads SDK's AdListener: c(error) load failed, e() ad loaded.
package o6;

import com.google.android.gms.ads.LoadAdError;

public class c_2 {
    public void c(LoadAdError error) { }

    public void e() { }
}

// Stand-in for the ads SDK's FullScreenContentCallback: a() dismissed, c(error) failed to show, e() shown.
package o6;

import com.google.android.gms.ads.AdError;

public class d_2 {
    public void a() { }

    public void c(AdError error) { }

    public void e() { }
}

// Stand-in for the ads SDK's NativeAd: placeholder assets for the unit id it was loaded for.
package b7;

public class b_2 {
    public final String adUnitId;

    public b_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Ad unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    // OnNativeAdLoadedListener
    public interface b_3 {
        void c(b_2 nativeAd);
    }
}

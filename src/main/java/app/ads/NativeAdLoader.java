/*
 * Receives a loaded native ad and places it in the given container. It sets the container height
 * when configured to, picks a layout pair based on config.customNative, fills the inflated
 * NativeAdView through AdManager, and swaps it in as the container's only child. It then reports
 * the display to AdManager.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.R;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;
import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.BaseAdActivity;

import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
       public final ViewGroup container;
       /**
        * The height is applied only when config.flashingNative is set; the int cast truncates, so
        * 120.7 becomes 120.
        */
       public final double heightPx;
        public final BaseAdActivity activity;

        public NativeAdLoader(ViewGroup container, double heightPx, BaseAdActivity ctx) {
            this.container = container;
            this.heightPx = heightPx;
            this.activity = ctx;
        }
    /**
     * Inflates one of two native ad layouts at random and shows the ad in the container.
     */
    @Override
    public final void c(NativeAd nativeAd) {
        if (AdManager.config.flashingNative) {
            // getLayoutParams() must return non-null here, so the container needs layout params
            // before an ad arrives.
            container.getLayoutParams().height = (int) heightPx;
        }
        Random random = new Random();
        List<Integer> integers = AdManager.config.customNative ?
                Arrays.asList(R.layout.ad_native_big_custom, R.layout.ad_native_big_custom_one) :
                Arrays.asList(R.layout.ad_native_big_original, R.layout.ad_native_big_original_one);

        int index = random.nextInt(integers.size());
        int layoutInt = integers.get(index);
        // Passing the container with attachToRoot false gives the view layout params from the
        // container without adding it yet.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layoutInt, container, false);

        AdManager.populateNativeAdView(nativeAd, adView);
        // Clearing first leaves exactly one ad view and replaces any earlier ad or placeholder.
        container.removeAllViews();
        container.addView(adView);
        AdManager.onNativeAdShown(activity);
    }
}

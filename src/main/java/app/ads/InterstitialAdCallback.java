/*
 * Ad listener that keeps nothing from a load failure and, in e(), advances the shared native ad
 * unit index.
 */
package app.ads;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import strings.StringDecoder;

import com.dratavia.reels.videoplayer.kmplayer.advplayer.adservice.service.AdManager;

public class InterstitialAdCallback extends AdListener {

    @Override
    public void c(LoadAdError error) {
        // Both decoded strings and the error text are computed and then discarded, so a failed
        // load changes no state.
        StringDecoder.decode(-131791502482L);
        StringDecoder.decode(-179036142738L);
        Objects.toString(error);
    }

    /**
     * Moves on to the next native ad unit.
     */
    @Override
    public void e() {
        // Example: with 3 units, index 2 wraps to 0; an empty nativeAd list makes the modulo throw
        // ArithmeticException.
        AdManager.nativeAdIndex = (AdManager.nativeAdIndex + 1) % AdManager.config.adMob.nativeAd.size();
    }

}

// Stand-in for the ads SDK's native AdLoader: a load answers at once with a stand-in native ad for its unit id.
package com.google.android.gms.ads;

import android.content.Context;

import b7.b_2;

public class AdLoader {
    public final String adUnitId;
    public final b_2.b_3 nativeListener;
    public final AdListener adListener;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        if (nativeListener != null) nativeListener.c(new b_2(adUnitId));
        if (adListener != null) adListener.e();
    }

    public static class Builder {
        final String adUnitId;
        b_2.b_3 nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(b_2.b_3 listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

// Stand-in for the ads SDK's InterstitialAdLoadCallback.
package x6;

import o6.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) { }

    public void onAdFailedToLoad(LoadAdError error) { }
}

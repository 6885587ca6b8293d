// Stand-in for the Google Mobile Ads AdListener: the callbacks a BaseAdView stand-in reports its loads through.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}

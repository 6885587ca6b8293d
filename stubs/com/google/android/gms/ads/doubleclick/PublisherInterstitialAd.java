// Stand-in for the Google Mobile Ads PublisherInterstitialAd (an ad service): "loads" a blank full-screen
// ad for its ad unit on the main thread and reports onAdLoaded, or onAdFailedToLoad without an ad unit
// id, through its AdListener; show() marks a loaded ad as shown. Nothing is fetched from any ad server.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class PublisherInterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private boolean showing;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (adListener == null) return;
            if (loaded) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                    "Invalid request: the ad unit id must be set", "com.google.android.gms.ads"));
        });
    }

    /** Shows a loaded ad once. */
    public void show() {
        if (loaded) showing = true;
        loaded = false;
    }

    public boolean isShowing() {
        return showing;
    }
}

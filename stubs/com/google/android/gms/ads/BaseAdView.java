// Stand-in for the Google Mobile Ads BaseAdView: a banner view that "loads" a blank ad of its size
// on the main thread and reports onAdLoaded, or onAdFailedToLoad when it has no ad unit id or size,
// through the AdListener set on it. Nothing is fetched from any ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class BaseAdView extends ViewGroup {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;
    private boolean loading;
    private boolean loaded;
    private boolean destroyed;
    private Runnable pendingLoad;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        startLoad();
    }

    /** Answers on the main looper, as the SDK does: a blank ad, or an invalid-request error. */
    protected final void startLoad() {
        if (destroyed || loading) return;
        loading = true;
        pendingLoad = () -> {
            pendingLoad = null;
            loading = false;
            if (destroyed) return;
            if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                            "Invalid request: the ad unit id and ad size must be set", "com.google.android.gms.ads"));
                }
                return;
            }
            loaded = true;
            setBackgroundColor(Color.rgb(238, 238, 238));
            requestLayout();
            if (adListener != null) adListener.onAdLoaded();
        };
        handler.post(pendingLoad);
    }

    /** A blank ad has no refresh or animation to stop, so pausing and resuming change nothing. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        loading = false;
        if (pendingLoad != null) handler.removeCallbacks(pendingLoad);
        pendingLoad = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (loaded && adSize != null) {
            setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}

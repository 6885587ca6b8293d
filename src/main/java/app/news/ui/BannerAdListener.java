/*
 * Reacts to the outcome of a banner ad request on the video detail screen. It toggles the banner
 * container and its close icon together: both are hidden when loading fails and shown when an ad
 * arrives.
 */
package app.news.ui;

import app.res.ViewIds;

import app.util.ViewUtils;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final VideoDetailInfoFragment presenter;

    public BannerAdListener(VideoDetailInfoFragment videoDetailInfoFragment) {
        this.presenter = videoDetailInfoFragment;
    }

    // hides the banner and its close button
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A null error is rejected with a NullPointerException naming the parameter before any
        // view is touched.
        if (loadAdError == null) {
            Intrinsics.checkNotNullParameter(loadAdError, "p0");
            throw null;
        }
        // Each view is looked up through the fragment, and a view that is not found is skipped
        // rather than causing a failure.
        FrameLayout frameLayout = (FrameLayout) this.presenter.findViewCached(ViewIds.flAdaptiveBanner);
        if (frameLayout != null) {
            ViewUtils.hide(frameLayout);
        }
        ImageView imageView = (ImageView) this.presenter.findViewCached(ViewIds.ivClear);
        if (imageView != null) {
            ViewUtils.hide(imageView);
        }
    }

    // shows the banner and its close button
    @Override
    public void onAdLoaded() {
        FrameLayout frameLayout = (FrameLayout) this.presenter.findViewCached(ViewIds.flAdaptiveBanner);
        if (frameLayout != null) {
            ViewUtils.show(frameLayout);
        }
        ImageView imageView = (ImageView) this.presenter.findViewCached(ViewIds.ivClear);
        if (imageView != null) {
            ViewUtils.show(imageView);
        }
    }
}

/*
 * Shows or hides the banner container and its close button according to the ad load result. Both
 * views are looked up through the fragment's view cache.
 */
package app.gallery;

import app.util.ViewUtils;

import android.widget.FrameLayout;
import android.widget.ImageView;

import app.res.ViewIds;

/* Updates the banner container and its close button on ad load results. */
public final class AdListener extends com.google.android.gms.ads.AdListener {
    public final GalleryDetailFragment gallery;

    public AdListener(GalleryDetailFragment galleryDetailFragment) {
        super();
        this.gallery = galleryDetailFragment;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        // A null error fails the Kotlin parameter check, which throws before any view changes.
        if (loadAdError == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "p0");
            throw null;
        }
        // Each lookup can return null, and a missing view is simply skipped.
        FrameLayout frameLayout = (FrameLayout) this.gallery.findCachedView(ViewIds.flAdaptiveBanner);
        if (frameLayout != null) {
            ViewUtils.hide(frameLayout);
        }
        ImageView imageView = (ImageView) this.gallery.findCachedView(ViewIds.ivClose);
        if (imageView != null) {
            ViewUtils.hide(imageView);
        }
    }

    @Override
    public void onAdLoaded() {
        // Success makes both views visible, so a later successful load after a failure brings the
        // banner back.
        FrameLayout frameLayout = (FrameLayout) this.gallery.findCachedView(ViewIds.flAdaptiveBanner);
        if (frameLayout != null) {
            ViewUtils.show(frameLayout);
        }
        ImageView imageView = (ImageView) this.gallery.findCachedView(ViewIds.ivClose);
        if (imageView != null) {
            ViewUtils.show(imageView);
        }
    }
}

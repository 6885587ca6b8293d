/*
 * Computes an anchored adaptive banner size from the measured banner container and requests a
 * banner ad for the gallery detail screen. It runs as a global-layout callback so the container
 * width is known, and the fragment's hasLoaded flag limits the work to the first pass. The pixel
 * width becomes a dp width, which yields an AdSize. The fragment's banner view then gets a unit
 * id, that size, and a request with custom targeting.
 */
package app.gallery;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.res.ViewIds;
import app.support.ConfigProvider;
import app.support.SessionStore;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/* Sizes and loads the adaptive banner once the layout is known. */
public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GalleryDetailFragment gallery;

    public AdLayoutListener(GalleryDetailFragment galleryDetailFragment) {
        this.gallery = galleryDetailFragment;
    }

    @Override
    public final void onGlobalLayout() {
        Float f;
        Integer i;
        GalleryDetailFragment galleryDetailFragment = this.gallery;
        // onGlobalLayout fires on every layout pass. The flag is set before any work, so later
        // passes do nothing, including any pass after an exception below.
        if (!galleryDetailFragment.hasLoaded) {
            galleryDetailFragment.hasLoaded = true;
            Activity activity = galleryDetailFragment.getActivity();
            Display display = null;
            WindowManager windowManager = activity == null ? null : activity.getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // With no activity or display, the metrics stay as newly constructed and their density
            // is used unchanged.
            if (!(windowManager == null || (display = windowManager.getDefaultDisplay()) == null)) {
                display.getMetrics(displayMetrics);
            }
            float f2 = displayMetrics.density;
            float f3 = 0.0f;
            FrameLayout frameLayout = (FrameLayout) galleryDetailFragment.findCachedView(ViewIds.flAdaptiveBanner);
            if (frameLayout == null) {
                f = null;
            } else {
                // The usable width is the container width less 100 px, so 1080 px gives 980.
                f = Float.valueOf((float) (frameLayout.getWidth() - 100));
            }
            // Fall back to the screen width while the container has no width yet
            if (f != null && (kotlin.jvm.internal.Intrinsics.areEqual(f, f3) || f.floatValue() < f3)) {
                // A zero or negative width, such as a 60 px container giving -40, is replaced by
                // the screen width less 100 px.
                f = Float.valueOf((float) (displayMetrics.widthPixels - 100));
            }
            // Widths below 640 px are raised to 640 px before converting to dp
            if (f != null && f.floatValue() > 0.0f && f.floatValue() < 640.0f) {
                // Here 640 itself is divided by density. At density 2.75, a 500 px width becomes
                // 640 / 2.75 = 232.7, truncated to 232 dp.
                i = (int) (640 / f2);
            } else if (f == null) {
                i = null;
            } else {
                // Otherwise pixels become dp by dividing by density and truncating, so 980 px at
                // 2.75 gives 356 dp.
                i = (int) (f.floatValue() / f2);
            }
            AdSize adSize;
            if (i == null) {
                adSize = null;
            } else {
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(galleryDetailFragment.requireContext(), i.intValue());
            }
            // adSize is null only when the banner container was not found, and that case ends in a
            // NullPointerException.
            if (adSize == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            BaseAdView adBaseView = galleryDetailFragment.bannerAdView;
            // The unit id comes from the config provider and is set before loadAd below. An
            // uninitialized provider throws.
            if (adBaseView != null) {
                ConfigProvider configProvider = galleryDetailFragment.configProvider;
                if (configProvider != null) {
                    adBaseView.setAdUnitId(configProvider.getNewsFlowBannerAd());
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("configProvider");
                    throw null;
                }
            }
            PublisherAdView adView = galleryDetailFragment.bannerAdView;
            if (adView != null) {
                adView.setAdSizes(adSize);
            }
            SessionStore sessionStore = galleryDetailFragment.appInfoProvider;
            if (sessionStore == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appInfoProvider");
                throw null;
            }
            // The "domain" targeting value depends only on whether the session store reports
            // ready.
            String language = sessionStore.isReady() ? "Hindi" : "English";
            PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
            adRequestBuilder.addCustomTargeting("devicetype", "Android App");
            adRequestBuilder.addCustomTargeting("category", "Gallery Story Detail Page");
            adRequestBuilder.addCustomTargeting("domain", language);
            PublisherAdRequest adRequest = adRequestBuilder.build();
            PublisherAdView adBaseView2 = galleryDetailFragment.bannerAdView;
            if (adBaseView2 != null) {
                adBaseView2.loadAd(adRequest);
            }
        }
    }
}

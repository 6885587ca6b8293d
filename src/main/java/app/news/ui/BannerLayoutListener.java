/*
 * Sizes and requests the adaptive banner once the screen has been laid out and widths are known.
 * On the first layout pass it sets the fragment's isAdLoaded flag and derives an ad width in
 * density-independent units from the banner container or the screen. It then gives the fragment's
 * PublisherAdView a unit id and size and loads it with custom targeting. Later passes return at
 * once because of that flag.
 */
package app.news.ui;

import app.res.ViewIds;
import app.support.ConfigProvider;
import app.support.SessionStore;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoDetailInfoFragment presenter;

    public BannerLayoutListener(VideoDetailInfoFragment videoDetailInfoFragment) {
        this.presenter = videoDetailInfoFragment;
    }

    @Override
    public final void onGlobalLayout() {
        WindowManager windowManager;
        Display display;
        VideoDetailInfoFragment videoDetailInfoFragment = this.presenter;
        // the banner is set up only once
        if (videoDetailInfoFragment.isAdLoaded) {
            return;
        }
        // The flag is set before any of the work below, so an exception later in this method is
        // not retried on the next layout pass.
        videoDetailInfoFragment.isAdLoaded = true;
        Activity activity = videoDetailInfoFragment.getActivity();
        // Without an activity or window manager, the metrics stay those of a freshly created
        // DisplayMetrics.
        if (activity == null || (windowManager = activity.getWindowManager()) == null) {
            display = null;
        } else {
            display = windowManager.getDefaultDisplay();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (display != null) {
            display.getMetrics(displayMetrics);
        }
        float density = displayMetrics.density;
        FrameLayout frameLayout = (FrameLayout) this.presenter.findViewCached(ViewIds.flAdaptiveBanner);
        // The width is the container width minus 100 px. A zero or negative result falls back to
        // the screen width minus 100. Example: a 1080 px container gives 980, and at density 2.75
        // the ad width is 980 / 2.75 = 356 after truncation.
        Float bannerWidth = frameLayout != null ? Float.valueOf(frameLayout.getWidth() - 100.0f) : null;
        if (bannerWidth != null && (Intrinsics.areEqual(bannerWidth, 0.0f) || bannerWidth.floatValue() < 0.0f)) {
            bannerWidth = Float.valueOf(displayMetrics.widthPixels - 100.0f);
        }
        Integer adWidth = bannerWidth != null ? Integer.valueOf((int) (bannerWidth.floatValue() / density)) : null;
        // narrower banners are sized for 640 px
        if (bannerWidth != null && bannerWidth.floatValue() > 0 && bannerWidth.floatValue() < 640.0f) {
            adWidth = Integer.valueOf((int) (640.0f / density));
        }
        AdSize adSize = adWidth != null ? AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.presenter.requireContext(), adWidth.intValue()) : null;
        // adSize is null when the banner container was not found, and the method then ends with a
        // NullPointerException.
        if (adSize == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        PublisherAdView adBaseView = this.presenter.adaptiveBanner;
        if (adBaseView != null) {
            // configProvider and appInfoProvider must be set on the fragment before the first
            // layout pass, or an uninitialized-property exception is thrown. A null adaptiveBanner
            // only skips each step that uses it.
            ConfigProvider configProvider = this.presenter.configProvider;
            if (configProvider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("configProvider");
                throw null;
            }
            adBaseView.setAdUnitId(configProvider.getNewsFlowBannerAd());
        }
        PublisherAdView adManagerAdView = this.presenter.adaptiveBanner;
        if (adManagerAdView != null) {
            adManagerAdView.setAdSizes(adSize);
        }
        SessionStore sessionStore = this.presenter.appInfoProvider;
        // The domain targeting is "Hindi" when the session store reports ready and "English"
        // otherwise.
        String str = "English";
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appInfoProvider");
            throw null;
        } else if (sessionStore.isReady()) {
            str = "Hindi";
        }
        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        adRequestBuilder.addCustomTargeting("devicetype", "Android App");
        adRequestBuilder.addCustomTargeting("category", "Video Story Detail Page");
        adRequestBuilder.addCustomTargeting("domain", str);
        PublisherAdRequest adRequest = adRequestBuilder.build();
        PublisherAdView adBaseView2 = this.presenter.adaptiveBanner;
        if (adBaseView2 != null) {
            adBaseView2.loadAd(adRequest);
        }
    }
}

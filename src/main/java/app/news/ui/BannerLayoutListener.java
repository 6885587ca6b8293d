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

import app.util.jvm.g;

/**
 * Runs on every layout pass, but it builds and requests the adaptive banner only on the first.
 */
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
        // The flag is set before any sizing, so a failure further down still stops retries on
        // later layout passes.
        videoDetailInfoFragment.isAdLoaded = true;
        Activity activity = videoDetailInfoFragment.e0();
        // Without an activity or window manager the metrics stay unfilled with density 0. The
        // division below then gives Infinity, and the int cast gives Integer.MAX_VALUE.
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
        // Frame width minus a 100 px margin. A missing frame gives null, so no ad size is built
        // and the method throws below.
        Float bannerWidth = frameLayout != null ? Float.valueOf(frameLayout.getWidth() - 100.0f) : null;
        // A zero or negative result, such as a frame not yet laid out, falls back to screen width
        // minus 100.
        if (bannerWidth != null && (g.a(bannerWidth, 0.0f) || bannerWidth.floatValue() < 0.0f)) {
            bannerWidth = Float.valueOf(displayMetrics.widthPixels - 100.0f);
        }
        // Pixels to dp, e.g. 980 px at density 2.0 gives 490.
        Integer adWidth = bannerWidth != null ? Integer.valueOf((int) (bannerWidth.floatValue() / density)) : null;
        // narrower banners are sized for 640 px
        if (bannerWidth != null && bannerWidth.floatValue() > 0 && bannerWidth.floatValue() < 640.0f) {
            adWidth = Integer.valueOf((int) (640.0f / density));
        }
        a.f.b.d.a.g adSize = adWidth != null ? a.f.b.d.a.g.a(this.presenter.k1(), adWidth.intValue()) : null;
        // With no frame there is no size, and this throws NullPointerException.
        if (adSize == null) {
            g.a();
            throw null;
        }
        a.f.b.d.a.k adBaseView = this.presenter.adaptiveBanner;
        if (adBaseView != null) {
            ConfigProvider configProvider = this.presenter.configProvider;
            if (configProvider == null) {
                g.b("configProvider");
                throw null;
            }
            adBaseView.setAdUnitId(configProvider.getBannerAdUnitId());
        }
        a.f.b.d.a.t.b adManagerAdView = this.presenter.adaptiveBanner;
        if (adManagerAdView != null) {
            adManagerAdView.setAdSizes(adSize);
        }
        SessionStore sessionStore = this.presenter.appInfoProvider;
        // The domain value is "Hindi" only when the session says so, otherwise "English".
        String str = "English";
        if (sessionStore == null) {
            g.b("appInfoProvider");
            throw null;
        } else if (sessionStore.isHindi()) {
            str = "Hindi";
        }
        // These three key-value pairs go with every banner request from this screen.
        a.f.b.d.a.t.a_2.a_3 adRequestBuilder = new a.f.b.d.a.t.a_2.a_3();
        adRequestBuilder.a.e.putString("devicetype", "Android App");
        adRequestBuilder.a.e.putString("category", "Video Story Detail Page");
        adRequestBuilder.a.e.putString("domain", str);
        a.f.b.d.a.f adRequest = new a.f.b.d.a.t.a_2(adRequestBuilder);
        a.f.b.d.a.k adBaseView2 = this.presenter.adaptiveBanner;
        if (adBaseView2 != null) {
            adBaseView2.a_6.a(adRequest.a);
        }
    }
}

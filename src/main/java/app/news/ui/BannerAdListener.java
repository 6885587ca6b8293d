package app.news.ui;

import app.res.ViewIds;

import a.f.b.d.h.a.vl2;

import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.jvm.g;

/**
 * Ad callbacks for the adaptive banner. Both callbacks change the frame and the clear button
 * together, so the two always match.
 */
public final class BannerAdListener extends a.f.b.d.a.c {
    public final VideoDetailInfoFragment presenter;

    public BannerAdListener(VideoDetailInfoFragment videoDetailInfoFragment) {
        this.presenter = videoDetailInfoFragment;
    }

    // hides the banner and its close button
    @Override
    public void a(a.f.b.d.a.m loadAdError) {
        // A null error throws before any view is touched.
        if (loadAdError == null) {
            g.a("p0");
            throw null;
        }
        FrameLayout frameLayout = (FrameLayout) this.presenter.findViewCached(ViewIds.flAdaptiveBanner);
        if (frameLayout != null) {
            vl2.b(frameLayout);
        }
        ImageView imageView = (ImageView) this.presenter.findViewCached(ViewIds.ivClear);
        if (imageView != null) {
            vl2.b(imageView);
        }
    }

    // shows the banner and its close button
    @Override
    public void c() {
        // Each view may be null when the fragment's views are gone, so each is checked.
        FrameLayout frameLayout = (FrameLayout) this.presenter.findViewCached(ViewIds.flAdaptiveBanner);
        if (frameLayout != null) {
            vl2.d(frameLayout);
        }
        ImageView imageView = (ImageView) this.presenter.findViewCached(ViewIds.ivClear);
        if (imageView != null) {
            vl2.d(imageView);
        }
    }
}

package app.gallery;

import a.f.b.d.h.a.vl2;

import android.widget.FrameLayout;
import android.widget.ImageView;

import app.res.ViewIds;

/* Updates the banner container and its close button on ad load results. */
public final class AdListener extends a.f.b.d.a.c {
    public final GalleryDetailFragment gallery;

    public AdListener(GalleryDetailFragment galleryDetailFragment) {
        super();
        this.gallery = galleryDetailFragment;
    }

    /**
     * Container and close button go through the same vl2 call so they stay in step. A view missing
     * from the cache is skipped. A null argument throws.
     */
    @Override
    public void a(a.f.b.d.a.m loadAdError) {
        if (loadAdError == null) {
            v.m.b.g.a("p0");
            throw null;
        }
        FrameLayout frameLayout = (FrameLayout) this.gallery.findCachedView(ViewIds.flAdaptiveBanner);
        if (frameLayout != null) {
            vl2.b(frameLayout);
        }
        ImageView imageView = (ImageView) this.gallery.findCachedView(ViewIds.ivClose);
        if (imageView != null) {
            vl2.b(imageView);
        }
    }

    @Override
    public void c() {
        FrameLayout frameLayout = (FrameLayout) this.gallery.findCachedView(ViewIds.flAdaptiveBanner);
        if (frameLayout != null) {
            vl2.d(frameLayout);
        }
        ImageView imageView = (ImageView) this.gallery.findCachedView(ViewIds.ivClose);
        if (imageView != null) {
            vl2.d(imageView);
        }
    }
}

package app.lounge;

import android.widget.FrameLayout;

import a.f.b.d.h.a.vl2;
import app.res.ViewIds;
import app.util.jvm.g;

/**
 * Applies vl2.d to the flAdaptiveBanner container from c and vl2.b from the error callback a; a
 * missing container is ignored. Ad sizing reads flAdaptiveAdBanner instead.
 */
public final class AdBannerListener extends a.f.b.d.a.c {

   @Override
   public void c() {

         FrameLayout banner = (FrameLayout) this.owner.findCachedView(ViewIds.flAdaptiveBanner);
         if (banner != null) {
            vl2.d(banner);
         }

   }

   @Override
   public void a(a.f.b.d.a.m error) {
      if (error == null) {
         g.a("p0");
         throw null;
      }

         FrameLayout banner = (FrameLayout) this.owner.findCachedView(ViewIds.flAdaptiveBanner);
         if (banner != null) {
            vl2.b(banner);
         }
   }
   public AdBannerListener(LoungeGalleryFragment fragment) {
      super();
      this.owner = fragment;
   }
   public final LoungeGalleryFragment owner;
}

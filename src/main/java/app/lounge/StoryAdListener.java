package app.lounge;

import android.widget.FrameLayout;
import android.widget.ImageView;

import a.f.b.d.h.a.vl2;
import app.res.ViewIds;
import app.util.jvm.g;

/**
 * Banner container and close icon change together: c applies vl2.d to both, the error callback a
 * applies vl2.b to both. Each missing view is skipped on its own.
 */
public final class StoryAdListener extends a.f.b.d.a.c {

   @Override
   public void c() {
         FrameLayout banner = (FrameLayout) this.owner.findCachedView(ViewIds.flAdaptiveAdBanner);
         if (banner != null) {
            vl2.d(banner);
         }
         ImageView close = (ImageView) this.owner.findCachedView(ViewIds.ivClose);
         if (close != null)
            vl2.d(close);

   }

   @Override
   public void a(a.f.b.d.a.m error) {
      if (error == null) {
         g.a("p0");
         throw null;
      }
      FrameLayout banner = (FrameLayout) this.owner.findCachedView(ViewIds.flAdaptiveAdBanner);
      if (banner != null) {
         vl2.b(banner);
      }
      ImageView close = (ImageView) this.owner.findCachedView(ViewIds.ivClose);
      if (close != null)
         vl2.b(close);
   }
   public StoryAdListener(LoungeFragment2 fragment) {
      super();
      this.owner = fragment;
   }
   public final LoungeFragment2 owner;
}

/*
 * Shows the fragment's adaptive banner container when its ad loads and hides it when loading
 * fails. Each time, the container is looked up through the owner's view cache.
 */
package app.lounge;

import android.widget.FrameLayout;

import app.util.ViewUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import app.res.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class AdBannerListener extends AdListener {

   @Override
   public void onAdLoaded() {

         // If the container is not in the cache it is skipped, so nothing fails.
         FrameLayout banner = (FrameLayout) this.owner.findCachedView(ViewIds.flAdaptiveBanner);
         if (banner != null) {
            ViewUtils.show(banner);
         }

   }

   @Override
   public void onAdFailedToLoad(LoadAdError error) {
      // A null error throws before the container is touched.
      if (error == null) {
         Intrinsics.checkNotNullParameter(error, "p0");
         throw null;
      }

         FrameLayout banner = (FrameLayout) this.owner.findCachedView(ViewIds.flAdaptiveBanner);
         if (banner != null) {
            ViewUtils.hide(banner);
         }
   }
   public AdBannerListener(LoungeGalleryFragment fragment) {
      super();
      this.owner = fragment;
   }
   public final LoungeGalleryFragment owner;
}

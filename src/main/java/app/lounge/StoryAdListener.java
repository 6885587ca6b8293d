/*
 * Keeps the story ad banner and its close icon in step with the ad. Both become visible when an ad
 * loads and both are hidden when loading fails. Each is looked up through the owner's view cache,
 * and one that is missing is skipped.
 */
package app.lounge;

import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.ViewUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import app.res.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class StoryAdListener extends AdListener {

   @Override
   public void onAdLoaded() {
         FrameLayout banner = (FrameLayout) this.owner.findCachedView(ViewIds.flAdaptiveAdBanner);
         if (banner != null) {
            ViewUtils.show(banner);
         }
         // The close icon is shown and hidden together with the banner in both callbacks.
         ImageView close = (ImageView) this.owner.findCachedView(ViewIds.ivClose);
         if (close != null)
            ViewUtils.show(close);

   }

   @Override
   public void onAdFailedToLoad(LoadAdError error) {
      // A null error throws before either view changes.
      if (error == null) {
         Intrinsics.checkNotNullParameter(error, "p0");
         throw null;
      }
      FrameLayout banner = (FrameLayout) this.owner.findCachedView(ViewIds.flAdaptiveAdBanner);
      if (banner != null) {
         ViewUtils.hide(banner);
      }
      ImageView close = (ImageView) this.owner.findCachedView(ViewIds.ivClose);
      if (close != null)
         ViewUtils.hide(close);
   }
   public StoryAdListener(LoungeFragment2 fragment) {
      super();
      this.owner = fragment;
   }
   public final LoungeFragment2 owner;
}

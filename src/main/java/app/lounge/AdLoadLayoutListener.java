/*
 * Sizes and requests the bottom adaptive banner of the lounge gallery once the layout has been
 * measured. On the first global layout pass it takes a width from the banner container, or from
 * the screen when the container has no usable width, and converts it to dp. It then asks the ads
 * library for an anchored adaptive size, sets the unit id and size on the owner's ad view, and
 * loads a request that carries custom targeting. The owner's adShown flag limits this work to one
 * run.
 */
package app.lounge;

import android.app.Activity;
import android.content.Context;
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
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

   @Override
   public final void onGlobalLayout() {

      // Global layout fires on every layout pass. Setting the flag first keeps later passes from
      // sizing and loading the ad again, even if this run throws.
      if (!this.owner.adShown) {
         this.owner.adShown = true;
         Activity activity = this.owner.getActivity();
         WindowManager windowManager;
         Display display = null;
         if((activity != null) && ((windowManager = activity.getWindowManager()) != null)) {
            display = windowManager.getDefaultDisplay();
         }

         DisplayMetrics activiyDisplayMetrics = new DisplayMetrics();
         if(display != null)
            display.getMetrics(activiyDisplayMetrics);

         final float density = activiyDisplayMetrics.density;
         FrameLayout layout = (FrameLayout)this.owner.findCachedView(ViewIds.flAdaptiveBanner);
         Float layoutWidth = null;
         if(layout != null)
            layoutWidth = (float)(layout.getWidth() - 100);
         Float adWith;
         // Zero or below means the container has no usable width yet, so the screen width minus
         // the same 100 is used instead. If the container is not in the cache, the width stays
         // null.
         if (layoutWidth != null
             && (Intrinsics.areEqual(layoutWidth, 0.0F) || layoutWidth < 0.0F)) {
            adWith = (float)activiyDisplayMetrics.widthPixels - 100;
         } else {
            adWith = layoutWidth;
         }

         // widths below 640 are raised to 640 before converting to dp
         Integer density_width = null;
         // Example at density 2.75: a 1180 pixel container gives 1080, which converts to 392 dp. A
         // 500 pixel container gives 400, which is below 640, so 640 / 2.75 = 232 dp is used
         // instead.
         if ((adWith != null)
             && adWith > 0
             && adWith < (float)640) {
             density_width = (int)(640 / density);
         } else {
             if(adWith != null)
                density_width = (int)(adWith / density);
         }

         final AdSize extraParams;
         if(density_width != null) {
            int widthDp = density_width.intValue();
            Context context = (this.owner.mContext);
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mContext");
               throw null;
            }
            extraParams = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
         }
         else
         {
            extraParams = null;
         }

         AdSize adSize = extraParams;
         // With no width there is no size, and this throws. The container must therefore be in the
         // cache when this runs.
         if (extraParams == null) {
            Intrinsics.throwNpe();
            throw null;
         }
            // The unit id comes from the owner's config provider, which must be initialised. The
            // unit id and sizes are both set on the view before loadAd.
            BaseAdView v = this.owner.bottomAdView;
            if (v != null) {
               ConfigProvider configProvider = this.owner.storyRepository;
               if (configProvider == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("configProvider");
                  throw null;
               }
               v.setAdUnitId(configProvider.getNewsFlowBannerAd());
            }

            PublisherAdView v1 = this.owner.bottomAdView;
            if(v1 != null)
               v1.setAdSizes(adSize);

            String domainName = "";
            SessionStore appInfoProvider = this.owner.appPreferences;
            if (appInfoProvider == null) {
               Intrinsics.throwUninitializedPropertyAccessException("appInfoProvider");
               throw null;
            }

            // The domain targeting value depends only on whether the session store reports ready.
            if(appInfoProvider.isReady())
               domainName = "Hindi";
            else
               domainName = "English";

            // These targeting keys are sent with every request from this listener.
            PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder();
            requestBuilder.addCustomTargeting("devicetype", "Android App");
            requestBuilder.addCustomTargeting("category", "Lounge Picture Story");
            requestBuilder.addCustomTargeting("domain", domainName);
            PublisherAdRequest adRequest = requestBuilder.build();
            PublisherAdView adBaseViewDefault = this.owner.bottomAdView;
            if(adBaseViewDefault != null){
               adBaseViewDefault.loadAd(adRequest);
            }
         }


   }

   public AdLoadLayoutListener(LoungeGalleryFragment fragment) {
      this.owner = fragment;
   }

   public final LoungeGalleryFragment owner;
}

/*
 * Ties the story bottom sheet's movement to the surrounding views and to the story progress
 * animation. While the sheet slides, the read-story row, progress bar and bottom title fade out as
 * the top title and top shadow fade in. When the sheet settles collapsed, the row is fully
 * restored and the animation resumes; dragging or expanding the sheet pauses it.
 */
package app.lounge;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.res.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class StoryBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

   @Override
   public void onSlide(View bottomSheet, float slide) {
      if (bottomSheet == null) {
         Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
         throw null;
      }
      // The slide offset runs from 0 when collapsed to 1 when expanded, so at 0.25 these views get
      // an alpha of 0.75.
      float default_ = 1 - slide;
      LinearLayout llReadStory = (LinearLayout) this.owner.findCachedView(ViewIds.llReadStory);
      // Each looked-up view is checked, and a missing one throws, so all five must be in the
      // owner's cache whenever the sheet slides.
      Intrinsics.checkNotNullExpressionValue(llReadStory, "llReadStory");
      llReadStory.setAlpha(default_);
      ProgressBar pb = (ProgressBar) this.owner.findCachedView(ViewIds.pbLounge);
      Intrinsics.checkNotNullExpressionValue(pb, "pbLounge");
      pb.setAlpha(default_);
      TextView tvTitleBottom = (AppCompatTextView) this.owner.findCachedView(ViewIds.tvTitleBottom);
      Intrinsics.checkNotNullExpressionValue(tvTitleBottom, "tvTitleBottom");
      tvTitleBottom.setAlpha(default_);
      TextView tvTitle = (AppCompatTextView) this.owner.findCachedView(ViewIds.tvTitle);
      Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
      // 0 - slide * -1 equals slide, so at 0.25 the title and shadow get 0.25 while the views
      // above get 0.75.
      tvTitle.setAlpha(0 - slide * -1);
      View viewShadow = this.owner.findCachedView(ViewIds.viewTopShadow);
      Intrinsics.checkNotNullExpressionValue(viewShadow, "viewTopShadow");
      viewShadow.setAlpha(0 - slide * -1);
   }

   @Override
   public void onStateChanged(View bottomSheet, int state) {
      if (bottomSheet == null) {
         Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
         throw null;
      }
      // 4 is the collapsed state. The row's alpha is reset to exactly 1 in case the last slide
      // left it slightly lower.
      if (state == 4) {
         LinearLayout llReadStory = (LinearLayout) this.owner.findCachedView(ViewIds.llReadStory);
         Intrinsics.checkNotNullExpressionValue(llReadStory, "llReadStory");
         llReadStory.setAlpha(1.0F);
         ObjectAnimator animator = this.owner.progressAnimator;
         if (animator != null) {
            animator.resume();
         }
      } else if (state == BottomSheetBehavior.STATE_DRAGGING ||
              state == BottomSheetBehavior.STATE_EXPANDED) {
         ObjectAnimator animator = this.owner.progressAnimator;
         if (animator != null) {
            animator.pause();
         }
      }

   }

   public StoryBottomSheetCallback(LoungeFragment2 fragment) {
      super();
      this.owner = fragment;
   }
   public final LoungeFragment2 owner;
}

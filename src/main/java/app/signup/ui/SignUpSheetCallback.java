/*
 * A bottom sheet callback for the sign-up activity that finishes the activity when the sheet
 * reaches the collapsed state; sliding has no effect.
 */
package app.signup.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalralio.ui.login.SignUpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
   @Override
   public void onSlide(View bottomSheet, float slideOffset) {
      // A null sheet throws; otherwise the slide offset is ignored.
      if (bottomSheet == null) {
         Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
         throw null;
      }
   }

   @Override
   public void onStateChanged(View bottomSheet, int newState) {
      if (bottomSheet == null) {
         Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
         throw null;
      } else {
         // 4 is the collapsed state. The activity is finished then, and every other state is
         // ignored.
         if (newState == 4) {
            this.activity.finish();
         }

      }
   }

   public SignUpSheetCallback(SignUpActivity activity) {
      this.activity = activity;
   }

   public final SignUpActivity activity;
}

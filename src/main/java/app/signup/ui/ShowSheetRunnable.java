/*
 * A runnable that, when run, passes the sign-up activity's bottom sheet behavior to the toggle
 * helper. It does nothing if the activity has no behavior yet.
 */
package app.signup.ui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalralio.ui.login.SignUpActivity;

import app.util.ViewUtils;

public final class ShowSheetRunnable implements Runnable {
   @Override
   public final void run() {
      // The behavior is read when the runnable runs, not when it is created, so it only needs to
      // be set by then.
      BottomSheetBehavior behavior = this.activity.bottomSheetBehavior;
      if (behavior != null) {
         ViewUtils.toggle(behavior);
      }

   }

   public ShowSheetRunnable( SignUpActivity activity) {
      this.activity = activity;
   }

   public final SignUpActivity activity;
}

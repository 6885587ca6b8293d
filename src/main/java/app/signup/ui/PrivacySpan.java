/*
 * A clickable text span in the sign-up options. When tapped, it calls onTermsClicked on the
 * fragment's sign-up listener, if one is set.
 */
package app.signup.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.signup.SignUpView;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacySpan extends ClickableSpan {

   @Override
   public void onClick(View widget) {
      // A null widget throws. A null listener makes the tap do nothing.
      if (widget == null) {
         Intrinsics.checkNotNullParameter(widget, "p0");
         throw null;
      }
      SignUpView signUpView = this.owner.listener;
      if (signUpView != null) {
         signUpView.onTermsClicked();
      }

   }

   public PrivacySpan(SignUpOptionsFragment owner) {
      super();
      this.owner = owner;
   }

   public final SignUpOptionsFragment owner;
}

/*
 * Starts the first sign-up path from the options fragment when its button is tapped, but only with
 * a network connection. Online, it records an analytics event, sets login type 1 on the
 * presenter's user info provider, and tells the presenter's view that sign-up has started.
 * Offline, it shows the internet-not-available message instead.
 */
package app.signup.ui;

import android.content.Context;
import android.view.View;

import com.jalralio.R;

import app.util.ViewUtils;
import app.common.AnalyticsTracker;
import app.presenter.profile.ProfileUpdatePresenter;
import app.core.mvp.view.profile.ProfileUpdateView;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookSignUpClickListener implements View.OnClickListener {

    	@Override
    	public final void onClick(View view){
			if(ViewUtils.isNetworkAvailable(this.fragment.requireContext())) {
				// Tracking is skipped when the fragment has no tracker; it runs before the login
				// type is set.
				AnalyticsTracker event = this.fragment.appComponent;
				if(event != null) {
					event.trackEvent("Sign Up With Facebook","Click", "Sign Up With Facebook");
				}

				ProfileUpdatePresenter pp = (ProfileUpdatePresenter)this.fragment.getPresenter();
				// Login type 1 is used here, while the other sign-up listener sets 0. It is set
				// before the view is told, so it is in place when the view's handler runs.
				pp.userInfoProvider.setLoginType(1);
				// The presenter is cast without a check. If the presenter has no view, nothing is
				// started, though the login type has already been set.
				ProfileUpdateView profileView = (ProfileUpdateView)pp.mvpView;
				if(profileView != null) {
					profileView.onFacebookSignUpStarted();
				}


			} else {
				Context context = this.fragment.requireContext();
				String string = this.fragment.getString(R.string.internet_not_available);
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_not_available)");
				ViewUtils.showMessage(context, string);
			}
		}

		public FacebookSignUpClickListener(SignUpOptionsFragment fragment) {
			this.fragment = fragment;
      	}

    public final SignUpOptionsFragment fragment;

}

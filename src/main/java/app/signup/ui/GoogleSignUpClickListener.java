/*
 * Starts the second sign-up path when its button is tapped, provided the network is available. It
 * sets login type 0 on the presenter's user info provider, tells the presenter's view that sign-up
 * has started, and then records an analytics event. Without a network, it only shows the
 * internet-not-available message.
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

public final class GoogleSignUpClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		if (ViewUtils.isNetworkAvailable(this.fragment.requireContext())) {
			ProfileUpdatePresenter presenter = (ProfileUpdatePresenter) this.fragment.getPresenter();
			// Login type 0 is used here, where the other sign-up listener uses 1. It is set before
			// the view is notified, so the view's handler sees it.
			presenter.userInfoProvider.setLoginType(0);
			ProfileUpdateView profileView = (ProfileUpdateView) presenter.mvpView;
			if (profileView != null) {
				profileView.onGoogleSignUpStarted();
			}

			// Unlike the other listener, tracking happens after the view is notified; a missing
			// tracker is skipped.
			AnalyticsTracker event = this.fragment.appComponent;
			if (event != null) {
				event.trackEvent("Sign Up With Google","Click", "Sign Up With Google");

			}

		} else {
			// requireContext throws if the fragment is not attached; the same holds for the
			// network check above.
			Context context = this.fragment.requireContext();
			String string = this.fragment.getString(R.string.internet_not_available);
			Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_not_available)");
			ViewUtils.showMessage(context, string);
		}
	}


		public GoogleSignUpClickListener(SignUpOptionsFragment fragment) {
			this.fragment = fragment;
      	}

    public final SignUpOptionsFragment fragment;
}

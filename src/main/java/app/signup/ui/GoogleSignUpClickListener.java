package app.signup.ui;

import android.content.Context;
import android.view.View;

import com.jalralio.R;

import a.f.b.d.h.a.vl2;
import app.common.AnalyticsTracker;
import app.presenter.profile.ProfileUpdatePresenter;
import app.core.mvp.view.profile.ProfileUpdateView;
import app.util.jvm.g;

public final class GoogleSignUpClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		// When the vl2.d check fails, only the internet_not_available text is passed on; nothing
		// is tracked and sign-up is not started.
		if (vl2.d(this.fragment.R0())) {
			ProfileUpdatePresenter presenter = (ProfileUpdatePresenter) this.fragment.getPresenter();
			// Login type 0 is set before the view is told to start; tracking comes after the view
			// call, unlike the Facebook listener.
			presenter.userInfoProvider.setLoginType(0);
			ProfileUpdateView profileView = (ProfileUpdateView) presenter.mvpView;
			if (profileView != null) {
				profileView.onGoogleSignUpStarted();
			}

			AnalyticsTracker event = this.fragment.appComponent;
			if (event != null) {
				event.trackEvent("Sign Up With Google","Click", "Sign Up With Google");

			}

		} else {
			Context context = this.fragment.R0();
			String string = this.fragment.q(R.string.internet_not_available);
			g.a((Object) string, "getString(R.string.internet_not_available)");
			vl2.a(context, string);
		}
	}


		public GoogleSignUpClickListener(SignUpOptionsFragment fragment) {
			this.fragment = fragment;
      	}

    public final SignUpOptionsFragment fragment;
}

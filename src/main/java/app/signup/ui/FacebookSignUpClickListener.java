package app.signup.ui;

import android.content.Context;
import android.view.View;

import com.jalralio.R;

import a.f.b.d.h.a.vl2;
import app.common.AnalyticsTracker;
import app.presenter.profile.ProfileUpdatePresenter;
import app.core.mvp.view.profile.ProfileUpdateView;
import app.util.jvm.g;

public final class FacebookSignUpClickListener implements View.OnClickListener {

    	@Override
    	public final void onClick(View view){
			// When the vl2.d check fails, only the internet_not_available text is passed on;
			// nothing is tracked and sign-up is not started.
			if(vl2.d(this.fragment.R0())) {
				AnalyticsTracker event = this.fragment.appComponent;
				if(event != null) {
					event.trackEvent("Sign Up With Facebook","Click", "Sign Up With Facebook");
				}

				ProfileUpdatePresenter pp = (ProfileUpdatePresenter)this.fragment.getPresenter();
				// Login type 1 is set before the view is told to start; the Google listener sets 0
				// instead.
				pp.userInfoProvider.setLoginType(1);
				ProfileUpdateView profileView = (ProfileUpdateView)pp.mvpView;
				if(profileView != null) {
					profileView.onFacebookSignUpStarted();
				}


			} else {
				Context context = this.fragment.R0();
				String string = this.fragment.q(R.string.internet_not_available);
				g.a((Object) string, "getString(R.string.internet_not_available)");
				vl2.a(context, string);
			}
		}

		public FacebookSignUpClickListener(SignUpOptionsFragment fragment) {
			this.fragment = fragment;
      	}

    public final SignUpOptionsFragment fragment;

}

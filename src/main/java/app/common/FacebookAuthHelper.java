package app.common;

import app.view.FacebookSignUpView;

public final class FacebookAuthHelper {
    public final a.d.h callback;
    public a.d.f callbackManager;
    public final FacebookSignUpView authListener;

    public FacebookAuthHelper(FacebookSignUpView authListener) {
        if (authListener == null) {
            v.m.b.g.a("facebookAuthListener");
            throw null;
        }
        this.authListener = authListener;
        // Built after authListener is set and reached through the outer instance, so all three
        // callbacks forward to the listener passed in. The result object itself is not passed on.
        callback = new a.d.h() {
            @Override
            public void a() {
                FacebookAuthHelper.this.authListener.hideLoading();
            }

            @Override
            public void a(a.d.j error) {
                FacebookAuthHelper.this.authListener.showError(error);
            }

            @Override
            public void a(Object result) {
                FacebookAuthHelper.this.authListener.showLoading();
            }
        };
    }
}

package app.common;

import app.view.FacebookSignUpView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public final class FacebookAuthHelper {
    public final FacebookCallback<LoginResult> callback;
    public CallbackManager callbackManager;
    public final FacebookSignUpView authListener;

    public FacebookAuthHelper(FacebookSignUpView authListener) {
        if (authListener == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authListener, "facebookAuthListener");
            throw null;
        }
        this.authListener = authListener;
        // Built after authListener is set and reached through the outer instance, so all three
        // callbacks forward to the listener passed in. The result object itself is not passed on.
        callback = new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                FacebookAuthHelper.this.authListener.hideLoading();
            }

            @Override
            public void onError(FacebookException error) {
                FacebookAuthHelper.this.authListener.showError(error);
            }

            @Override
            public void onSuccess(LoginResult result) {
                FacebookAuthHelper.this.authListener.showLoading();
            }
        };
    }
}

package app.mvp.view.profile;

import app.core.presentation.view.login.LoginView;
import app.view.FacebookSignUpView;

import com.jalralio.domain.entities.FacebookSignUpRequest;

/**
 * The sign-in options sheet (SignUpOptionsFragment). The calls its presenter, its buttons, the host and the Facebook
 * login make under their own names are the sheet's calls below.
 */
public interface ProfileUpdateView extends app.view.profile.ProfileUpdateView, app.core.mvp.view.profile.ProfileUpdateView,
        LoginView, FacebookSignUpView {
    void startGoogleSignIn();

    void startFacebookLogin();

    void requestFacebookProfile();

    void showSignUpForm(FacebookSignUpRequest signUpRequest);

    void showSignUpPrompt();

    void showSignUpText();

    void showLoginText();

    void showContentNotAvailable();

    void setUserId(String userId);

    void showProfileLoading();

    void hideProfileLoading();

    void onFacebookLoginCancelled();

    void onNavigateBack();

    @Override
    default void onGoogleSignUpStarted() {
        startGoogleSignIn();
    }

    @Override
    default void onFacebookSignUpStarted() {
        startFacebookLogin();
    }

    /** Sign-up mode. */
    @Override
    default void enableSubmit() {
        showSignUpText();
    }

    /** Login mode. */
    @Override
    default void disableSubmit() {
        showLoginText();
    }

    @Override
    default void showProgress() {
        showProfileLoading();
    }

    @Override
    default void hideProgress() {
        hideProfileLoading();
    }

    @Override
    default void showUpdateError() {
        showContentNotAvailable();
    }

    @Override
    default void showUserId(String userId) {
        setUserId(userId);
    }

    /** Signed in: the sheet hands back to its host, which ends the flow. */
    @Override
    default void showProfileUpdated() {
        onNavigateBack();
    }

    /** A cancelled Facebook login. */
    @Override
    default void hideLoading() {
        onFacebookLoginCancelled();
    }
}

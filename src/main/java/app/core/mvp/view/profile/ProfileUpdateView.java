package app.core.mvp.view.profile;

/**
 * The sign-in options sheet as its Google and Facebook buttons reach it.
 */
public interface ProfileUpdateView {
    void onGoogleSignUpStarted();

    void onFacebookSignUpStarted();
}

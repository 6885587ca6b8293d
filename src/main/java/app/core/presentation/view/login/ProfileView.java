package app.core.presentation.view.login;

/**
 * The sign-up host: switches the sheet between sign-up and login, and ends the flow once the reader is signed in.
 */
public interface ProfileView extends app.view.profile.ProfileView {
    void onLoginCompleted();
}

package app.view.profile;

/**
 * View of ProfileLoadPresenter: the sign-up host, which opens its sheet in sign-up or login mode.
 */
public interface ProfileView {
    void switchMode(boolean isSignUp);
}

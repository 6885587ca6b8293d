package app.view.profile;

/**
 * View of the Facebook e-mail step's presenter (app.presenter.profile.ProfilePresenter).
 */
public interface SignUpView {
    void showSigningUp();

    void showSignUpSuccess();

    void showSignUpError(String message);
}

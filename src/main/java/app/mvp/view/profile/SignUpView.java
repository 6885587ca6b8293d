package app.mvp.view.profile;

/**
 * The Facebook e-mail step (FacebookEmailLoginFragment): its presenter's calls are the form's calls below.
 */
public interface SignUpView extends app.view.profile.SignUpView {
    void setupListeners();

    void goBack();

    void showToast(String message);

    void setButtonEnabled(boolean enabled);

    /** The form starts taking input. */
    @Override
    default void showSigningUp() {
        setupListeners();
    }

    /** Signed up: back to the host, which ends the flow. */
    @Override
    default void showSignUpSuccess() {
        goBack();
    }

    @Override
    default void showSignUpError(String message) {
        showToast(message);
    }
}

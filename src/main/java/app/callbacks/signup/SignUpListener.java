package app.callbacks.signup;

/**
 * What the sign-up fragments ask of their host activity: the same calls as app.ui.signup.SignUpView.
 */
public interface SignUpListener extends app.ui.signup.SignUpView {
}

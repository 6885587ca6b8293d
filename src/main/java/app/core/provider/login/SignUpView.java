package app.core.provider.login;

import app.callbacks.signup.SignUpListener;

/**
 * The sign-up host (SignUpActivity) as its fragments reach it.
 */
public interface SignUpView extends SignUpListener {
}

package app.core.presentation.view.login;

/**
 * A sign-in screen that shows progress while the server signs the reader up.
 */
public interface LoginView {
    void showProgress();
}

package app.core.ui.view.splash;

/**
 * The splash screen as ConfigSavePresenter drives it; SplashActivity implements it.
 */
public interface SplashView {
    void checkVersion(String remoteAndroidVersion);

    void showLogoAnimation();

    void showOptionalUpdate();

    void showForceUpdate();

    void showRootedWarning();

    void showError(String message);

    void openStore();

    void finishScreen();
}

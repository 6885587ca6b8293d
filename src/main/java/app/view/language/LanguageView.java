package app.view.language;

/**
 * The language screen as LanguagePresenter sees it.
 */
public interface LanguageView {

  /** Restarts the app from the splash screen. */
  void navigateToSplash();

  /**
   * Called by the presenter once the new language is stored; the screen answers by restarting
   * from the splash.
   */
  default void onLanguageChanged() {
    navigateToSplash();
  }
}

package app.view.language;

/**
 * The language screen as LanguagePresenter sees it.
 */
public interface LanguageView {

  /** Called by the presenter once the new language is stored: restarts the app from the splash screen. */
  void navigateToSplash();
}

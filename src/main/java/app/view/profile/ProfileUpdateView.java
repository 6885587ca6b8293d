package app.view.profile;

/**
 * View of ProfileUpdatePresenter (the sign-in options sheet).
 */
public interface ProfileUpdateView {
    void enableSubmit();

    void disableSubmit();

    void hideProgress();

    void showUpdateError();

    void showUserId(String userId);

    void showProfileUpdated();
}

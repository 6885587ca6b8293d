package app.profile.view;

/**
 * The profile and settings screen, as ProfilePresenter fills it and its rows call it.
 */
public interface ProfileView {
    /** Sets the rows' clicks up once the view exists; the presenter calls it first on attach. */
    void onViewCreated();

    void showUserName(String userName);

    void showProfileImage(String profileImage);

    /** [language] is the label shown, "English" or "हिन्दी". */
    void showSelectedLanguage(String language);

    void showVersion();

    void openCareer();

    void openTerms();

    void openPrivacy();

    void openGrievance();

    void confirmLogout();

    void logout();

    void showLanguageDialog();

    /** [language] is the code chosen, "en" or "hi". */
    void setLanguage(String language);
}

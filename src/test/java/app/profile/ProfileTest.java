/*
 * Tests of the profile and settings screen, each starting from a home screen launched through
 * TestHost against the stub backend. open taps the header's profile image and waits until
 * ProfileFragment fills the main content and the version text is non-empty. Tests cover the
 * signed-out view and a settings link, a language choice made through an AlertDialog, and a
 * signed-in name followed by logout. dialog polls Robolectric's latest alert dialog, so it must be
 * called after the click that shows one.
 */
package app.profile;

import static com.jalralio.TestHost.launchHome;
import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import app.di.AppComponent;
import app.news.ui.WebViewFragment;
import app.res.ViewIds;

import com.jalralio.RepublicApplication;
import com.jalralio.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The profile and settings screen, opened with the home header's profile button, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private HomeActivity home;

    private ProfileFragment open() {
        waitFor(() -> home.<View>findViewById(ViewIds.profileImage)).performClick();
        // A non-empty version text is taken as the sign that the screen has bound its data, not
        // merely attached.
        return waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.main_content) instanceof ProfileFragment
            && home.findViewById(ViewIds.tvVersion) != null && ((TextView) home.findViewById(ViewIds.tvVersion)).length() > 0
            ? (ProfileFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.main_content) : null);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog() {
        // The latest alert dialog is null until one is shown, so the cast result keeps waitFor
        // polling.
        return waitFor(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theProfileButtonShowsTheSettingsAndItsLinksOpenTheConfiguredPages() {
        home = launchHome(null);
        open();
        assertEquals("English", text(ViewIds.tvSelectedLanguage));
        assertEquals(View.GONE, home.findViewById(ViewIds.tvLogout).getVisibility()); // signed out
        assertEquals(View.GONE, home.findViewById(ViewIds.tvName).getVisibility());
        home.findViewById(ViewIds.tvCareer).performClick();
        WebViewFragment page = waitFor(() -> (WebViewFragment) home.getSupportFragmentManager().findFragmentByTag("WebViewFragment"));
        // The link's page URL and header are read from the fragment's arguments, not from a loaded
        // page.
        assertEquals("http://127.0.0.1:8089/pages/careers", page.requireArguments().getString("url"));
        assertEquals("Careers", page.requireArguments().getString("header"));
    }

    @Test
    public void choosingHindiSavesTheLanguageForTheContentAndTheDisplay() {
        home = launchHome(null);
        open();
        home.findViewById(ViewIds.llLanguage).performClick();
        AlertDialog choice = dialog();
        // Item 1 is the Hindi choice; it only takes effect once the positive button confirms it.
        shadowOf(choice).clickOnItem(1);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(ViewIds.tvSelectedLanguage).equals("हिन्दी"));
        AppComponent component = (AppComponent) RepublicApplication.from(home).appComponent;
        // The choice must reach both the cache provider's token and the default shared
        // preferences, as the code hi.
        assertEquals("hi", component.cacheProviderRef.get().getToken());
        assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(home).getString("republic_language", null));
    }

    @Test
    public void aSignedInReaderSeesTheirNameAndLogoutClearsTheSession() {
        home = launchHome(null);
        AppComponent component = (AppComponent) RepublicApplication.from(home).appComponent;
        component.sharedPrefsRef.get().refresh(); // marks the reader signed in, as sign-up's AuthRepository.saveUserData does
        // Both are set before open, so the profile screen reads the signed-in state and name when
        // it binds.
        component.sharedPrefsRef.get().setName("Asha Rao");
        open();
        assertEquals("Asha Rao", text(ViewIds.tvName));
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.tvName).getVisibility());
        home.findViewById(ViewIds.tvLogout).performClick();
        // Confirming the logout dialog must clear the session and move the main content away from
        // the profile screen.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !(home.getSupportFragmentManager().findFragmentById(ViewIds.main_content) instanceof ProfileFragment));
        assertFalse(component.sharedPrefsRef.get().isLoggedIn());
        // The name is reset to an empty string, not null.
        assertEquals("", component.sharedPrefsRef.get().getName());
    }
}

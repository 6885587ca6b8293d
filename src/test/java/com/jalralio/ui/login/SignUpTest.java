/*
 * Robolectric tests of sign-up, reached by launching home with null and opening a "Gallery" type,
 * which starts SignUpActivity. Each test drives one route: a Google answer, a Facebook answer plus
 * a typed email, or a terms link. The sign-in tests then check the stored session, the last RxBus
 * post and that the activity finishes. The Google and Facebook answers go back through answer(),
 * so a click must first have started the sign-in screen for a result.
 */
package com.jalralio.ui.login;

import static com.jalralio.TestHost.launchHome;
import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import app.common.RxBus;
import app.di.AppComponent;
import app.news.ui.WebViewFragment;
import app.res.ViewIds;
import app.support.UserSessionStore;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalralio.R;
import com.jalralio.RepublicApplication;
import com.jalralio.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Sign-up, opened as the home screen opens it for a reader who must sign in, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private ActivityController<SignUpActivity> controller;
    private SignUpActivity activity;
    /**
     * Every object posted on the RxBus after open(); assertSignedInAs checks only the last one.
     */
    private final List<Object> posted = new ArrayList<>();

    private void open() {
        HomeActivity home = launchHome(null);
        home.openType("Gallery");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("com.jalralio.ui.login.SignUpActivity", intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(SignUpActivity.class, intent).setup();
        activity = controller.get();
        // Subscribed only after setup, so anything posted while the activity starts is not
        // collected.
        RxBus.publisher.subscribe(posted::add);
        waitFor(() -> activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED); // the sheet opens at 500 ms
    }

    /** The sign-in screen's answer, handed back as the Android host does: the activity pauses, gets it, resumes. */
    private void answer(Intent data) {
        // The last activity started for a result; Robolectric matches the result to its request
        // code through this intent.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Pausing before delivery and resuming after follows the host's order, so onActivityResult
        // runs while the activity is paused.
        controller.pause();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        controller.resume();
    }

    private UserSessionStore session() {
        return ((AppComponent) RepublicApplication.from(activity).appComponent).sharedPrefsRef.get();
    }

    private void assertSignedInAs(String name) {
        // Sign-up completes asynchronously, so the session is read only once the activity has
        // started finishing.
        waitFor(activity::isFinishing);
        assertTrue(session().isLoggedIn());
        assertEquals(name, session().getName());
        // The type passed to openType in open() must be the most recent bus post.
        assertEquals("Gallery", posted.get(posted.size() - 1));
    }

    @Test
    public void googleSignsTheReaderUpPostsTheTypeAndCloses() {
        open();
        activity.findViewById(ViewIds.emailSignUp).performClick();
        // The account's first field, "g-41", is later expected back from the session as the phone.
        answer(new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("g-41", "google-id-token",
            "asha@example.com", "Asha Rao", Uri.parse("https://img.example/asha.png"))));
        assertSignedInAs("Asha Rao");
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress dialog is gone
        assertEquals("g-41", session().getPhone()); // the social id, under "social_id"
    }

    @Test
    public void facebookWithoutAnEmailAsksForOneThenSignsUp() {
        open();
        activity.findViewById(ViewIds.facebookSignIn).performClick();
        answer(new Intent().putExtra("access_token", "fb-token").putExtra("user_id", "fb-77")
            .putExtra("profile", "{\"id\":\"fb-77\",\"name\":\"Ravi Kumar\"}"));
        // The Facebook profile carries no email, so the activity shows an email field; waitFor
        // polls until that field exists.
        EditText email = waitFor(() -> activity.findViewById(ViewIds.txtEmail));
        // The Facebook sign-up button stays disabled until an email is entered.
        assertFalse(activity.findViewById(ViewIds.btnFbSignUp).isEnabled());
        email.setText("ravi@example.com");
        activity.findViewById(ViewIds.btnFbSignUp).performClick();
        assertSignedInAs("Ravi Kumar");
    }

    @Test
    public void theTermsAndPrivacyLinksOpenTheConfiguredPages() {
        open();
        assertEquals("http://127.0.0.1:8089/pages/terms-and-conditions", openedBy(R.string.terms_of_use));
        assertEquals("http://127.0.0.1:8089/pages/privacy-policy", openedBy(R.string.privacy_policy));
    }

    private String openedBy(int phrase) {
        TextView text = activity.findViewById(ViewIds.termsAndConditionText);
        // Offset of the phrase in the full text; the ClickableSpan covering that offset is the
        // phrase's link.
        int at = text.getText().toString().indexOf(activity.getString(phrase));
        ((Spanned) text.getText()).getSpans(at, at, ClickableSpan.class)[0].onClick(text);
        WebViewFragment page = waitFor(() -> (WebViewFragment) activity.getSupportFragmentManager().findFragmentByTag("WebViewFragment"));
        // Removing the page leaves the screen clear so a second call finds only its own fragment;
        // the arguments stay readable after removal.
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        return page.requireArguments().getString("url");
    }
}

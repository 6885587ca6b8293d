/*
 * These tests launch the app from SplashActivity and check HomeActivity's header. They cover ten
 * tabs built from the home menu, an unread badge fed by pushed messages that shows 99+ past 99,
 * and an in-app update card that downloads, asks for a restart and then hides. A last test checks
 * that the card stays hidden when no update is offered. The update tests set a system property and
 * a database flag before launch, and both are reset after every test.
 */
package app.home;

import static com.jalralio.TestHost.database;
import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.res.ViewIds;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.jalralio.R;
import com.jalralio.services.RepublicFirebaseMessagingService;
import com.jalralio.ui.SplashActivity;
import com.jalralio.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class HomeHeaderTest {
    private static final String IN_APP_UPDATE = "configurations/android/general/_in_app_update";

    @After
    public void restore() {
        // System properties last for the whole JVM, so the property is cleared here and the flag
        // set back to false, otherwise one test's update setup would carry into the next.
        System.clearProperty("stub.appupdate.available");
        database().getReference(IN_APP_UPDATE).setValue("false");
    }

    /** Opens the app from its launcher screen, as a user does. */
    private static HomeActivity openApp() {
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent home = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    private static String tabText(TabLayout tabs, int index) {
        return ((TextView) tabs.getTabAt(index).getCustomView()).getText().toString();
    }

    @Test
    public void theHeaderShowsATabPerHomeMenuItem() {
        HomeActivity home = openApp();
        TabLayout tabs = home.findViewById(ViewIds.tabLayout);
        // The test waits for all ten tabs and then checks the first, the fifth and the last.
        waitFor(() -> tabs.getTabCount() == 10);
        assertEquals("Trending", tabText(tabs, 0));
        assertEquals("Must Watch", tabText(tabs, 4));
        assertEquals("Entertainment", tabText(tabs, 9));
    }

    @Test
    public void theBadgeCountsPushedNotificationsAndCapsAt99() {
        HomeActivity home = openApp();
        TextView badge = home.findViewById(ViewIds.tvUnreadCount);
        waitFor(() -> ((TabLayout) home.findViewById(ViewIds.tabLayout)).getTabCount() > 0);
        // No message has arrived yet, so the badge starts out hidden.
        assertEquals(View.GONE, badge.getVisibility());

        RepublicFirebaseMessagingService push = Robolectric.setupService(RepublicFirebaseMessagingService.class);
        // One hundred messages are pushed, one more than the badge can show as a number.
        for (int i = 0; i < 100; i++) {
            Bundle data = new Bundle();
            data.putString("lang", "en");
            data.putString("mapper_type", "R");
            data.putString("title", "Story " + i);
            push.onMessageReceived(new RemoteMessage(data));
            // The badge is checked after the first message only, so the change from hidden to "1"
            // is seen before the later messages arrive.
            if (i == 0) {
                waitFor(() -> badge.getVisibility() == View.VISIBLE);
                assertEquals("1", badge.getText().toString());
            }
        }
        // With 100 unread, which is more than 99, the badge shows "99+".
        waitFor(() -> "99+".equals(badge.getText().toString()));
    }

    @Test
    public void anAvailableUpdateIsDownloadedInTheBackgroundThenInstalled() {
        // Both switches are set before openApp, so they are already in place when HomeActivity
        // starts.
        System.setProperty("stub.appupdate.available", "true");
        database().getReference(IN_APP_UPDATE).setValue("true");
        HomeActivity home = openApp();
        View card = home.findViewById(ViewIds.cl_update);
        waitFor(() -> card.getVisibility() == View.VISIBLE);

        home.findViewById(ViewIds.btn_update).performClick();
        // After the click, the test waits for the dialog telling the user that the update has
        // downloaded.
        AlertDialog restart = waitFor(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(home.getString(R.string.update_downloaded), shadowOf(restart).getMessage().toString());
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the work posted by the positive button runs before the
        // dialog and the card are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!restart.isShowing());
        waitFor(() -> card.getVisibility() == View.GONE);
    }

    @Test
    public void withoutAnUpdateTheCardStaysHidden() {
        // Only the flag is set here, and the property is left cleared, so no update is offered and
        // the card stays GONE.
        database().getReference(IN_APP_UPDATE).setValue("true");
        HomeActivity home = openApp();
        waitFor(() -> ((TabLayout) home.findViewById(ViewIds.tabLayout)).getTabCount() > 0);
        assertEquals(View.GONE, home.findViewById(ViewIds.cl_update).getVisibility());
    }
}

/*
 * Tests what SplashActivity does before it opens home. It saves the database config and moves on,
 * offers an update when the database lists a newer version, and forces one when the force flag is
 * set. It also compares versions number by number and turns rooted devices away. Each test writes
 * the version keys to the English Firebase database before starting the splash, and the After hook
 * writes back 2.1.3 and false so the next test sees the default config. Dialogs are found through
 * Robolectric's record of the latest alert dialog, which is reset between launches within a test.
 */
package com.jalralio.ui;

import static com.jalralio.TestHost.database;
import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.jalralio.R;
import com.jalralio.RepublicApplication;
import com.jalralio.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Database path that holds the version and force-update keys.
     */
    private static final String GENERAL = "configurations/android/general/";

    @Before
    public void emulator() {
        // Sets an emulator-style fingerprint before each test; the rooted-device test replaces it
        // with a release-keys fingerprint.
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
    }

    @After
    public void restoreConfig() {
        database().getReference(GENERAL + "_app_version_android").setValue("2.1.3");
        database().getReference(GENERAL + "_force_update").setValue("false");
    }

    private static SplashActivity start() {
        // setup() runs create, start and resume, so the splash's checks run as on a real launch.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static AlertDialog dialog() {
        // Waits until an alert dialog has been shown and returns the newest one.
        return waitFor(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles the main looper so the work posted by the click has run before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void savesTheDatabaseConfigThenOpensHome() {
        SplashActivity splash = start();
        // peekNextStartedActivity leaves the intent in place, unlike getNextStartedActivity, which
        // removes it.
        Intent next = waitFor(() -> shadowOf(splash).peekNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The version read from the database is now held in the config cache.
        assertEquals("2.1.3", RepublicApplication.from(splash).appComponent.cacheRef.get().getAppVersionAndroid());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionOffersTheUpdateAtMostTwice() {
        // 2.1.10 is newer than 2.1.3 only when the parts are compared as numbers: 10 > 3, while as
        // text "10" sorts before "3".
        database().getReference(GENERAL + "_app_version_android").setValue("2.1.10");
        SplashActivity splash = start();
        AlertDialog offer = dialog();
        assertEquals(splash.getString(R.string.update_is_available_message), message(offer));
        click(offer, DialogInterface.BUTTON_POSITIVE);
        // Accepting opens the store page for this package and finishes the splash.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());

        // The second launch offers it again, the third goes straight on.
        ShadowAlertDialog.reset();
        SplashActivity second = start();
        // Declining lets the second launch go on to the next screen.
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> shadowOf(second).peekNextStartedActivity());
        ShadowAlertDialog.reset();
        // On the third launch no dialog shows and the splash goes straight on.
        SplashActivity third = start();
        waitFor(() -> shadowOf(third).peekNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void forcedUpdateClosesTheAppWhenRefused() {
        // Version 3.0 with force_update "true" shows the forced prompt instead of the optional
        // one.
        database().getReference(GENERAL + "_app_version_android").setValue("3.0");
        database().getReference(GENERAL + "_force_update").setValue("true");
        SplashActivity splash = start();
        AlertDialog force = dialog();
        assertEquals(splash.getString(R.string.update_app_to_proceed), message(force));
        // Refusing finishes the splash, and no next screen is started.
        click(force, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void versionsCompareNumericallyPartByPart() {
        SplashActivity splash = start();
        // None of the first three calls shows a dialog, and an empty version is ignored; 2.2 does
        // show one, so the current version is at least 2.1 and below 2.2.
        splash.checkVersion("2.1");
        splash.checkVersion("2.0.9");
        splash.checkVersion("");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        splash.checkVersion("2.2");
        assertEquals(splash.getString(R.string.update_is_available_message), message(dialog()));
    }

    @Test
    public void rootedDeviceIsWarnedAndNotLetIn() {
        // A release-keys fingerprint together with an installed superuser package is what this
        // test uses to make the device count as rooted.
        ShadowBuild.setFingerprint("vendor/device/release-keys");
        PackageInfo superUser = new PackageInfo();
        superUser.packageName = "eu.chainfire.supersu";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(superUser);
        SplashActivity splash = start();
        AlertDialog warning = dialog();
        assertEquals(splash.getString(R.string.rooted_device), message(warning));
        // The positive button finishes the splash without going on to home.
        click(warning, DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}

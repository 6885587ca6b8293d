/*
 * Robolectric tests of the language picker. Choosing a language stores its code as the cache
 * provider's token, and back leaves the stored token alone. The Hindi test also checks what a
 * choice changes elsewhere. It clears a cached promo URL, and the locale helper reads the same
 * code. A push tagged with that language posts a notification. The screen then starts the splash
 * activity and finishes.
 */
package com.jalralio.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import app.common.LocaleHelper;

import app.di.AppComponent;
import app.res.ViewIds;

import com.google.firebase.messaging.RemoteMessage;
import com.jalralio.RepublicApplication;
import com.jalralio.services.RepublicFirebaseMessagingService;
import com.jalralio.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionTest {

    /** Started as the Android host starts a manifest activity: by an explicit intent. */
    private static LanguageSelectionActivity start() {
        // An explicit intent naming the class, so the activity is created from the same kind of
        // intent the host uses; setup() then runs it through create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageSelectionActivity.class);
        return Robolectric.buildActivity(LanguageSelectionActivity.class, intent).setup().get();
    }

    @Test
    public void choosingHindiSavesItClearsConfigAndRestartsSplash() {
        LanguageSelectionActivity activity = start();
        AppComponent graph = RepublicApplication.from(activity).appComponent;
        // Seeds a cached value so the assert below can show that choosing a language wipes the
        // cache.
        graph.cacheRef.get().storiesPromoLargeUrl = "https://old.example/";

        activity.findViewById(ViewIds.llHindi).performClick();

        assertEquals("hi", graph.cacheProviderRef.get().getToken());
        assertNull(graph.cacheRef.get().storiesPromoLargeUrl);
        // The locale set-up and the push filter read the same choice: Hindi pushes now come through.
        assertEquals("hi", LocaleHelper.getSavedLanguage(activity));
        RepublicFirebaseMessagingService service = Robolectric.buildService(RepublicFirebaseMessagingService.class).create().get();
        Bundle push = new Bundle();
        // Builds the push payload, whose "id" of 21 is the notification id the assert below looks
        // up.
        for (String[] pair : new String[][]{{"lang", "hi"}, {"id", "21"}, {"mapper_type", "P"}, {"title", "Poll"}}) push.putString(pair[0], pair[1]);
        service.onMessageReceived(new RemoteMessage(push));
        assertNotNull(shadowOf(service.getSystemService(NotificationManager.class)).getNotification(21));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void englishAndBackGoToTheirOwnActions() {
        LanguageSelectionActivity activity = start();
        AppComponent graph = RepublicApplication.from(activity).appComponent;
        // Hindi is stored first: after back the token must still read "hi", and English must then
        // visibly replace it.
        graph.cacheProviderRef.get().setToken("hi");

        activity.findViewById(ViewIds.ivBack).performClick();
        assertEquals("hi", graph.cacheProviderRef.get().getToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        // A fresh activity is started because the first one is finishing; the same graph is read
        // since it comes from the application, not the activity.
        start().findViewById(ViewIds.llEnglish).performClick();
        assertEquals("en", graph.cacheProviderRef.get().getToken());
    }
}

package com.jalralio.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.di.AppComponent;
import app.res.ViewIds;

import com.jalralio.RepublicApplication;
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageSelectionActivity.class);
        return Robolectric.buildActivity(LanguageSelectionActivity.class, intent).setup().get();
    }

    @Test
    public void choosingHindiSavesItClearsConfigAndRestartsSplash() {
        LanguageSelectionActivity activity = start();
        AppComponent graph = RepublicApplication.from(activity).appComponent;
        graph.cacheRef.get().storiesPromoLargeUrl = "https://old.example/";

        activity.findViewById(ViewIds.llHindi).performClick();

        assertEquals("hi", graph.cacheProviderRef.get().getToken());
        assertNull(graph.cacheRef.get().storiesPromoLargeUrl);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void englishAndBackGoToTheirOwnActions() {
        LanguageSelectionActivity activity = start();
        AppComponent graph = RepublicApplication.from(activity).appComponent;
        graph.cacheProviderRef.get().setToken("hi");

        activity.findViewById(ViewIds.ivBack).performClick();
        assertEquals("hi", graph.cacheProviderRef.get().getToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        start().findViewById(ViewIds.llEnglish).performClick();
        assertEquals("en", graph.cacheProviderRef.get().getToken());
    }
}

package com.jalralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import app.common.AndroidLogger;
import app.support.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepublicApplicationTest {

    @Test
    public void startSetsUpGraphTrackerChannelsAndLogger() {
        RepublicApplication app = (RepublicApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.appComponent.createRepositoryGraph());
        app.appDependencies.trackEvent("Exit App", "Click", "Yes");
        assertEquals("Exit App", app.appDependencies.tracker.sentHits.get(0).get("&ec"));
        assertEquals("Exit App", app.appDependencies.firebaseAnalytics.loggedEvents.get(0).first);
        assertEquals(4, app.getSystemService(NotificationManager.class).getNotificationChannels().size());
        assertTrue(Logger.sink instanceof AndroidLogger);
    }
}

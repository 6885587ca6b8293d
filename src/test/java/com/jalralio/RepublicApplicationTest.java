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
        java.util.List<java.util.Map<String, String>> hits = app.appDependencies.tracker.sentHits;
        assertEquals("Exit App", hits.get(hits.size() - 1).get("&ec"));
        assertEquals("Exit App", app.appDependencies.firebaseAnalytics.loggedEvents.get(app.appDependencies.firebaseAnalytics.loggedEvents.size() - 1).first);
        assertEquals(4, app.getSystemService(NotificationManager.class).getNotificationChannels().size());
        assertTrue(Logger.sink instanceof AndroidLogger);
    }
}

/*
 * Starts the application under Robolectric and checks what start-up leaves in place: a graph whose
 * shared providers return one instance each, a factory with the seven gateways below set, tracking
 * under the saved config's id, four notification channels and the Android log sink.
 */
package com.jalralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import app.common.AndroidLogger;
import app.di.AppComponent;
import app.usecases.UseCaseFactory;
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
        AppComponent graph = app.appComponent;
        // One session store, config and unread counter for the process: the screens, the push service and the badge share them.
        assertSame(graph.cacheProviderRef.get(), graph.cacheProviderRef.get());
        assertSame(graph.cacheRef.get(), graph.cacheRef.get());
        assertSame(graph.interceptorRef.get(), graph.interceptorRef.get());
        // Builds a use-case factory from the graph; each of the seven gateways it exposes must be
        // non-null.
        UseCaseFactory factory = graph.createRepositoryGraph();
        for (Object gateway : new Object[]{factory.rxTransformerProvider, factory.databaseEntityGateway, factory.storiesEntityGateway,
                factory.pollEntityGateway, factory.debateEntityGateway, factory.showEntityGateway, factory.notificationEntityGateway}) assertNotNull(gateway);
        // Once the splash has saved the config (stubs/data/database.json), hits go out under its tracking id.
        TestHost.launchHome(null);
        assertEquals("UA-00000000-1", app.appDependencies.tracker.trackingId);
        // A single call must reach both the tracker, with its category under the "&ec" key, and
        // the analytics event log.
        app.appDependencies.trackEvent("Exit App", "Click", "Yes");
        java.util.List<java.util.Map<String, String>> hits = app.appDependencies.tracker.sentHits;
        assertEquals("Exit App", hits.get(hits.size() - 1).get("&ec"));
        assertEquals("Exit App", app.appDependencies.firebaseAnalytics.loggedEvents.get(app.appDependencies.firebaseAnalytics.loggedEvents.size() - 1).first);
        // The channels are created at application start, before any notification is posted.
        assertEquals(4, app.getSystemService(NotificationManager.class).getNotificationChannels().size());
        // Once the app has started, logging goes through the Android logger.
        assertTrue(Logger.sink instanceof AndroidLogger);
    }
}

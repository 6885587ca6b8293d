/*
 * Exercises the SDK's background services against a stub backend that start() brings up on port
 * 8089: integration verification, event reporting with its offline queue, remote config with kill
 * switches, and the crash handler. Each test opens a session through sdk(), drives one service,
 * then reads back what the stub recorded. reports() filters the stub's report list by endpoint and
 * marker, and first() with the imported waitFor polls it because delivery is asynchronous. Markers
 * often carry System.nanoTime() so that only this test's reports match. start() swaps the JVM
 * default uncaught-exception handler for one that records into handedOn, and stop() restores it
 * and clears the SDK URL override.
 */
package app.sdk;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import app.common2.AppPreferences;
import app.context.AppContext;
import app.events.EventsManager;
import app.taboola.core.TaboolaImpl;
import app.verification.core.TestIdList;
import app.verification.request.VerificationRequest;

import com.taboola.android.PublisherInfo;
import com.taboola.android.Taboola;
import com.taboola.android.global_components.eventsmanager.SessionInfo;
import com.taboola.android.global_components.eventsmanager.events.TaboolaMobileEvent;
import com.taboola.android.global_components.network.NetworkManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** The Taboola SDK internals' services (verification, crash reports, events, config) against the local endpoints. */
@RunWith(RobolectricTestRunner.class)
public class TaboolaSdkServicesTest {
    private Context app;
    /**
     * The default handler found before start() replaced it; stop() puts it back so later tests run
     * with it.
     */
    private Thread.UncaughtExceptionHandler jvmHandler;
    /**
     * Throwables that reach the recorder installed in start(); the list is synchronized because
     * crashes are thrown and handed on on another thread.
     */
    private final List<Throwable> handedOn = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void start() {
        BackendServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        // Set before any SDK call so the app-wide singleton holds the test application.
        AppContext.getInstance().context = app;
        // INTERNET is a normal permission: a device grants it at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before sdk() runs, so when the SDK's crash handler hands a crash on it reaches
        // this recorder; the crash tests assert on handedOn.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
    }

    @After
    public void stop() {
        // Clears the override set in eventThatFailsToSendIsQueuedPersistedAndSentLater even when
        // that test fails before clearing it itself.
        System.clearProperty("taboola.sdk.url");
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    /** The SDK's one implementation, set up as its entry point does (internalGlobalInit); each call is a new session. */
    private TaboolaImpl sdk() {
        TaboolaImpl sdk = (TaboolaImpl) Taboola.getTaboolaImpl();
        // sameCrashInALaterSessionGoesToKustoButNotAgainToKibana calls sdk() twice to get two
        // sessions.
        sdk.internalGlobalInit(app);
        return sdk;
    }

    /** The reports the endpoint took so far whose JSON holds the marker. */
    private static List<JSONObject> reports(String endpoint, String marker) throws Exception {
        // Fetches everything the stub has recorded as one JSON array; each entry has an endpoint
        // name and the posted body.
        try (InputStream in = new URL("http://127.0.0.1:8089/taboola-sdk/reports").openStream()) {
            JSONArray all = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<JSONObject> found = new ArrayList<>();
            for (int i = 0; i < all.length(); i++) {
                JSONObject report = all.getJSONObject(i);
                // The marker is a substring search over the whole serialized entry, not only the
                // body, but only the body is returned; a marker that also occurs in a key name
                // would match too.
                if (report.getString("endpoint").equals(endpoint) && report.toString().contains(marker)) found.add(report.getJSONObject("body"));
            }
            return found;
        }
    }

    @Test
    public void verificationFailureGoesToConsoleAndKibana() throws Exception {
        TaboolaImpl sdk = sdk();
        // Turns the verifier on before the property is set, so the extra-property check runs when
        // it is set.
        sdk.verifyIntegration(false);
        // darkMode is not a key the verifier knows, so ExtraPropertiesTest fails, logs the reason
        // and posts a failure report.
        sdk.setExtraProperties(Map.of("darkMode", "true"));

        String report = sdk.getIntegrationVerifier().runner.statusReport.report.toString();
        assertTrue(report, report.contains("IntegrationType: Unknown | Name: ExtraPropertiesTest | Result: Fail."));
        // get(0) requires the unknown-key message to be the first log under this tag in this test.
        assertTrue(ShadowLog.getLogsForTag("IntegrationVerifier").get(0).msg.contains("The key (darkMode) is unknown."));
        // Polled because the report is posted asynchronously; first() returns null until it
        // arrives.
        JSONObject kibana = waitFor(() -> first("kibana/verification", "darkMode"));
        assertEquals("ExtraPropertiesVerification", kibana.getString("test_name"));
        // The report's session_id must equal the verifier's pluginStatus field as it stands after
        // the run.
        assertEquals(sdk.getIntegrationVerifier().eventBuffer.pluginStatus, kibana.getString("session_id"));
    }

    @Test
    public void onlyFailedTestsAreReportedToKibana() throws Exception {
        TaboolaImpl sdk = sdk();
        sdk.verifyIntegration(false);
        // A unique page name, which the test expects the stub not to serve; it also serves as the
        // marker, so only this test's report matches.
        String page = "no-such-page-" + System.nanoTime();
        Bundle extras = new Bundle();
        extras.putString("crawlingUrlTest_key_crawling_url", "http://127.0.0.1:8089/taboola-sdk/" + page);
        // Dispatches a request with TestIdList(8) and the crawl URL in its extras; the assertions
        // below show it runs CrawlingUrlTest.
        sdk.getIntegrationVerifier().dispatch(new VerificationRequest(app, extras, new TestIdList(8)));
        // A key the verifier accepts, so ExtraPropertiesTest succeeds, and the last assertion
        // checks that nothing about it is posted.
        sdk.setExtraProperties(Map.of("useOnlineTemplate", "true"));

        JSONObject kibana = waitFor(() -> first("kibana/verification", page));
        assertEquals("CrawlingUrlVerification", kibana.getString("test_name"));
        String report = sdk.getIntegrationVerifier().runner.statusReport.report.toString();
        assertTrue(report, report.contains("Name: ExtraPropertiesTest | Result: Success."));
        assertTrue(report, report.contains("Name: CrawlingUrlTest | Result: Fail."));
        assertTrue(reports("kibana/verification", "useOnlineTemplate").isEmpty());
    }

    /**
     * Adapter for waitFor: null means not arrived yet, and any fetch error is wrapped in an
     * AssertionError so the call fits in a lambda.
     */
    private static JSONObject first(String endpoint, String marker) {
        try {
            List<JSONObject> found = reports(endpoint, marker);
            return found.isEmpty() ? null : found.get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eventsAreSentWithTheSessionFromTheServer() throws Exception {
        TaboolaImpl sdk = sdk();
        // A unique publisher name used as the marker for this test's event.
        String publisher = "republic-news-" + System.nanoTime();
        sdk.init(new PublisherInfo(publisher).setApiKey("key-1"));
        sdk.reportTaboolaEvent(null, new TaboolaMobileEvent(new JSONObject().put("click", "story-7")));

        JSONObject event = waitFor(() -> first("events", publisher));
        assertEquals("mobile", event.getString("eventType"));
        assertEquals("story-7", event.getJSONObject("data").getString("click"));
        // The posted sessionId must match the session the events manager holds at this point.
        assertEquals(sdk.getEventsManager().sessionManager.sessionInfo.getSessionId(), event.getString("sessionId"));
        assertEquals("key-1", event.getString("apiKey"));
    }

    @Test
    public void eventThatFailsToSendIsQueuedPersistedAndSentLater() throws Exception {
        // Points the SDK's base URL at port 9 of the local host, where the stub is not listening,
        // so the send fails.
        System.setProperty("taboola.sdk.url", "http://127.0.0.1:9/taboola-sdk/");
        // Built after the override is set, as the later manager is built after it is cleared.
        EventsManager offline = new EventsManager(app, new NetworkManager(app));
        String publisher = "republic-news-" + System.nanoTime();
        // The SessionInfo is parsed from JSON with session s-1; that id must survive queueing and
        // persistence.
        offline.reportEvents(new PublisherInfo(publisher), new SessionInfo("{\"session\":\"s-1\",\"responseId\":\"r-1\"}"),
                new TaboolaMobileEvent("opened"));
        // Waits for the failed send to leave exactly one queued event.
        waitFor(() -> offline.eventsQueue.size() == 1);
        // The queue is also written to shared preferences under this key, which is where a new
        // manager can find it.
        assertTrue(AppPreferences.getPreference(app, "com.taboola.android.event_queue_persistance", "").contains(publisher));

        System.clearProperty("taboola.sdk.url");
        // A fresh manager models an app restart: it has no in-memory queue, so anything it sends
        // here comes from the persisted copy.
        EventsManager restarted = new EventsManager(app, new NetworkManager(app));
        restarted.sendQueuedEvents();
        JSONObject event = waitFor(() -> first("events", publisher));
        assertEquals("s-1", event.getString("sessionId"));
        // data is the plain string given to the event constructor, not a JSON object.
        assertEquals("opened", event.getString("data"));
    }

    @Test
    public void configIsFetchedCachedAndItsFlagsApplied() {
        // Setting a publisher starts a config fetch; the wait below ends once the config is cached
        // in preferences.
        sdk().configManager.setPublisher("republic-news-off");
        waitFor(() -> AppPreferences.getPreference(app, "com.taboola.android.CONFIGURATION_SHARED_PREFS_KEY", null));

        // A second session, which the assertions show applies the cached config: events off, queue
        // limit 20, and the kill switch on for the below-article placement but not for mid
        // article.
        TaboolaImpl sdk = sdk();
        waitFor(() -> !sdk.getEventsManager().enabled && sdk.getEventsManager().getMaxQueueSize() == 20);
        assertTrue(sdk.isKillSwitchEnabled("Below Article Thumbnails"));
        assertFalse(sdk.isKillSwitchEnabled("Mid Article"));
    }

    @Test
    public void noConfigIsFetchedWithoutAPublisher() {
        TaboolaImpl sdk = sdk();
        // Robolectric gives each test fresh preferences, so with no publisher set nothing is
        // cached, loading the cache returns false and no kill switch is on.
        assertNull(AppPreferences.getPreference(app, "com.taboola.android.CONFIGURATION_SHARED_PREFS_KEY", null));
        assertFalse(sdk.loadAndGetConfigManager().loadCachedConfig());
        assertFalse(sdk.isKillSwitchEnabled("Below Article Thumbnails"));
    }

    /**
     * Builds an exception whose trace has an SDK frame on top and an app frame below it; the crash
     * tests show the SDK handler reports crashes with such a frame and ignores one without.
     */
    private static RuntimeException sdkCrash(String message) {
        RuntimeException crash = new RuntimeException(message);
        crash.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("com.taboola.android.TaboolaWidget", "fetchContent", "TaboolaWidget.java", 80),
                new StackTraceElement("app.lounge.LoungeFragment2", "onViewCreated", "LoungeFragment2.kt", 170)});
        return crash;
    }

    /**
     * Throws on a new thread so the default uncaught-exception handler runs; the 15-second join
     * cap lets the test go on to its assertions even if the thread has not finished.
     */
    private static void crashOnThread(RuntimeException crash) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        thread.join(15_000);
    }

    @Test
    public void sdkCrashIsReportedToKustoAndKibanaThenHandedOn() throws Exception {
        sdk();
        RuntimeException crash = sdkCrash("crash " + System.nanoTime());
        crashOnThread(crash);

        // The SDK handler passed the crash on to the earlier default exactly once.
        assertEquals(List.of(crash), handedOn);
        // Read without polling, so the test requires both reports to be recorded by the time the
        // crashing thread has been joined.
        JSONObject kusto = reports("kusto/events", crash.getMessage()).get(0);
        assertEquals("UncaughtException", kusto.getString("event_type"));
        assertTrue(kusto.getString("exceptionStackTrace").contains("com.taboola.android.TaboolaWidget.fetchContent"));
        JSONObject kibana = reports("kibana/gueh", crash.getMessage()).get(0);
        // The category field carries the app's package name.
        assertEquals(app.getPackageName(), kibana.getString("category"));
    }

    @Test
    public void sameCrashInALaterSessionGoesToKustoButNotAgainToKibana() throws Exception {
        // The same exception object, message and trace, is thrown in both sessions.
        RuntimeException crash = sdkCrash("crash " + System.nanoTime());
        sdk();
        crashOnThread(crash);
        // Reinstalls the recorder so the second sdk() call wraps it afresh, as start() did for the
        // first.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        sdk();
        crashOnThread(crash);

        assertEquals(List.of(crash, crash), handedOn);
        assertEquals(2, reports("kusto/events", crash.getMessage()).size());
        // One kusto/events report per session, two in all, but kibana/gueh gets the repeated crash
        // only once.
        assertEquals(1, reports("kibana/gueh", crash.getMessage()).size());
    }

    @Test
    public void crashOutsideTheSdkIsOnlyHandedOn() throws Exception {
        sdk();
        // Created in the test, so its trace has none of the SDK frames that sdkCrash adds, and
        // neither endpoint gets a report.
        RuntimeException crash = new RuntimeException("app crash " + System.nanoTime());
        crashOnThread(crash);

        assertEquals(List.of(crash), handedOn);
        assertTrue(reports("kusto/events", crash.getMessage()).isEmpty());
        assertTrue(reports("kibana/gueh", crash.getMessage()).isEmpty());
    }

    @Test
    public void sdkVersionIsComparedWithThePublishedOne() {
        app.taboola.core.verify.IntegrationManager verifier = sdk().getIntegrationVerifier();
        for (String version : new String[]{"2.3.6", "2.2.0"}) {
            Bundle extras = new Bundle();
            extras.putString("Sdk_version_verification_key", version);
            // Integration type 2 is the one the report prints as JS.
            extras.putInt("integration_verifier_key_integrationType", 2);
            // One request per version; the report must show one Success and one Fail, so one
            // version matches the published one and the other does not.
            verifier.dispatch(new VerificationRequest(app, extras, new TestIdList(5)));
        }
        // Polls until both outcomes appear, returning null meanwhile so waitFor keeps trying.
        String report = waitFor(() -> {
            String text = verifier.runner.statusReport.report.toString();
            return text.contains("Fail") && text.contains("Success") ? text : null;
        });
        assertTrue(report, report.contains("IntegrationType: JS | Name: SdkVersionVerification | Result: Success."));
        assertTrue(report, report.contains("IntegrationType: JS | Name: SdkVersionVerification | Result: Fail."));
    }
}

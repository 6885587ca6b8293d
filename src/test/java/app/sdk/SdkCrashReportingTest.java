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

/** The Taboola SDK's crash reporting (GUEH, UncaughtExceptionRouter, CrashHandler, Kusto and Kibana reports). */
@RunWith(RobolectricTestRunner.class)
public class SdkCrashReportingTest {
    private Context app;
    private Thread.UncaughtExceptionHandler jvmHandler;
    private final List<Throwable> handedOn = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void start() {
        BackendServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().context = app;
        // INTERNET is a normal permission: a device grants it at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
    }

    @After
    public void stop() {
        System.clearProperty("taboola.sdk.url");
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    /** The SDK's one implementation, set up as its entry point does (internalGlobalInit); each call is a new session. */
    private TaboolaImpl sdk() {
        TaboolaImpl sdk = (TaboolaImpl) Taboola.getTaboolaImpl();
        sdk.internalGlobalInit(app);
        return sdk;
    }

    /** The reports the endpoint took so far whose JSON holds the marker. */
    private static List<JSONObject> reports(String endpoint, String marker) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:8089/taboola-sdk/reports").openStream()) {
            JSONArray all = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<JSONObject> found = new ArrayList<>();
            for (int i = 0; i < all.length(); i++) {
                JSONObject report = all.getJSONObject(i);
                if (report.getString("endpoint").equals(endpoint) && report.toString().contains(marker)) found.add(report.getJSONObject("body"));
            }
            return found;
        }
    }

    private static RuntimeException sdkCrash(String message) {
        RuntimeException crash = new RuntimeException(message);
        crash.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("com.taboola.android.TaboolaWidget", "fetchContent", "TaboolaWidget.java", 80),
                new StackTraceElement("app.lounge.LoungeFragment2", "onViewCreated", "LoungeFragment2.kt", 170)});
        return crash;
    }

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

        assertEquals(List.of(crash), handedOn);
        JSONObject kusto = reports("kusto/events", crash.getMessage()).get(0);
        assertEquals("UncaughtException", kusto.getString("event_type"));
        assertTrue(kusto.getString("exceptionStackTrace").contains("com.taboola.android.TaboolaWidget.fetchContent"));
        JSONObject kibana = reports("kibana/gueh", crash.getMessage()).get(0);
        assertEquals(app.getPackageName(), kibana.getString("category"));
    }

    @Test
    public void sameCrashInALaterSessionGoesToKustoButNotAgainToKibana() throws Exception {
        RuntimeException crash = sdkCrash("crash " + System.nanoTime());
        sdk();
        crashOnThread(crash);
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        sdk();
        crashOnThread(crash);

        assertEquals(List.of(crash, crash), handedOn);
        assertEquals(2, reports("kusto/events", crash.getMessage()).size());
        assertEquals(1, reports("kibana/gueh", crash.getMessage()).size());
    }

    @Test
    public void crashOutsideTheSdkIsOnlyHandedOn() throws Exception {
        sdk();
        RuntimeException crash = new RuntimeException("app crash " + System.nanoTime());
        crashOnThread(crash);

        assertEquals(List.of(crash), handedOn);
        assertTrue(reports("kusto/events", crash.getMessage()).isEmpty());
        assertTrue(reports("kibana/gueh", crash.getMessage()).isEmpty());
    }
}

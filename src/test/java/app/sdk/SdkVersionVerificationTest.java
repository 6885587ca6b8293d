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

/** Verification test 5 (SdkVersionVerification) against the version endpoint. */
@RunWith(RobolectricTestRunner.class)
public class SdkVersionVerificationTest {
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

    @Test
    public void sdkVersionIsComparedWithThePublishedOne() {
        app.taboola.core.verify.IntegrationManager verifier = sdk().getIntegrationVerifier();
        for (String version : new String[]{"2.3.6", "2.2.0"}) {
            Bundle extras = new Bundle();
            extras.putString("Sdk_version_verification_key", version);
            extras.putInt("integration_verifier_key_integrationType", 2);
            verifier.dispatch(new VerificationRequest(app, extras, new TestIdList(5)));
        }
        String report = waitFor(() -> {
            String text = verifier.runner.statusReport.report.toString();
            return text.contains("Fail") && text.contains("Success") ? text : null;
        });
        assertTrue(report, report.contains("IntegrationType: JS | Name: SdkVersionVerification | Result: Success."));
        assertTrue(report, report.contains("IntegrationType: JS | Name: SdkVersionVerification | Result: Fail."));
    }
}

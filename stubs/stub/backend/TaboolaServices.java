// Local stand-in for the Taboola SDK's own services (the SDK internals in the app tree reach them through
// com.taboola.android.global_components.network.NetworkManager, at the system property taboola.sdk.url):
// GET  /taboola-sdk/mobile-config/{publisher}/confV1_0/sdkConfig.json  the SDK config of a publisher
// GET  /taboola-sdk/bintray/versions/_latest                          the latest published SDK version ({"name"})
// GET  /taboola-sdk/events/session?publisher=&apiKey=                 a new events session ({"session","responseId"})
// POST /taboola-sdk/events, /kusto/events, /kibana/gueh, /kibana/verification   take a JSON report
// GET  /taboola-sdk/reports                                           the reports taken so far, oldest first (for tests)
// Config and version come from taboola-sdk.json in the backend data directory (stub.backend.data).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

import stub.backend.BackendServer.ApiError;
import stub.backend.BackendServer.Reply;
import stub.backend.BackendServer.Req;

final class TaboolaServices {
    private static final String PREFIX = "/taboola-sdk/";
    private static final JsonArray REPORTS = new JsonArray();

    private TaboolaServices() {
    }

    static boolean handles(String path) {
        return path.startsWith(PREFIX);
    }

    static Reply handle(Req r) {
        String p = r.path.substring(PREFIX.length());
        boolean get = r.method.equals("GET");
        if (get && p.startsWith("mobile-config/") && p.endsWith("/confV1_0/sdkConfig.json")) {
            String publisher = p.substring("mobile-config/".length(), p.length() - "/confV1_0/sdkConfig.json".length());
            JsonObject configs = data().getAsJsonObject("sdkConfig");
            return Reply.json(200, configs.has(publisher) ? configs.get(publisher) : configs.get("*"));
        }
        if (get && p.equals("bintray/versions/_latest")) {
            JsonObject version = new JsonObject();
            version.addProperty("name", data().get("latestSdkVersion").getAsString());
            return Reply.json(200, version);
        }
        if (get && p.equals("events/session")) {
            r.need("publisher");
            JsonObject session = new JsonObject();
            session.addProperty("session", UUID.randomUUID().toString());
            session.addProperty("responseId", UUID.randomUUID().toString());
            return Reply.json(200, session);
        }
        if (r.method.equals("POST") && (p.equals("events") || p.equals("kusto/events") || p.equals("kibana/gueh")
                || p.equals("kibana/verification"))) {
            JsonObject report = new JsonObject();
            report.addProperty("endpoint", p);
            report.add("body", r.json());
            synchronized (REPORTS) {
                REPORTS.add(report);
            }
            JsonObject ok = new JsonObject();
            ok.addProperty("status", "ok");
            return Reply.json(200, ok);
        }
        if (get && p.equals("reports")) {
            synchronized (REPORTS) {
                return Reply.json(200, REPORTS.deepCopy());
            }
        }
        throw new ApiError(404, "No Taboola SDK service " + r.path);
    }

    private static JsonObject data() {
        try {
            String text = Files.readString(Paths.get(System.getProperty("stub.backend.data", "stubs/data/backend"), "taboola-sdk.json"),
                    StandardCharsets.UTF_8);
            JsonElement json = JsonParser.parseString(text);
            return json.getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

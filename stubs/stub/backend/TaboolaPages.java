// Local stand-in for the Taboola servers the recommendations widget talks to: the widget page (/taboola/widget),
// its loader script (/taboola/libtrc/mobile-loader.js), the recommendations request (/taboola/trc/3/json: the
// publisher's own stories from stories.json, as organic items with their tracking pixels) and the pre-click report
// (/taboola/preclick). GET /taboola/reports lists the reports received so far (for tests).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.backend.BackendServer.Reply;
import stub.backend.BackendServer.Req;

final class TaboolaPages {
    private static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();

    private TaboolaPages() {
    }

    static boolean handles(String path) {
        return path.startsWith("/taboola/");
    }

    static Reply handle(Req r, String baseUrl) {
        switch (r.path) {
            case "/taboola/widget":
                return html(page(r));
            case "/taboola/libtrc/mobile-loader.js":
                return new Reply(200, "application/javascript; charset=utf-8", LOADER.getBytes(StandardCharsets.UTF_8));
            case "/taboola/trc/3/json":
                return Reply.json(200, recommendations(r, baseUrl));
            case "/taboola/preclick":
            case "/taboola/pixel":
                r.query.put("report", r.path.substring(9));
                REPORTS.add(Map.copyOf(r.query));
                return new Reply(204, "text/plain", new byte[0]);
            case "/taboola/reports":
                return Reply.json(200, BackendServer.GSON.toJsonTree(REPORTS));
            default:
                throw new BackendServer.ApiError(404, "No Taboola endpoint " + r.path);
        }
    }

    private static Reply html(String body) {
        return new Reply(200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String page(Req r) {
        JsonObject options = new JsonObject();
        for (String key : new String[]{"publisher", "mode", "placement", "page_type", "page_url", "target_type"})
            options.addProperty(key, r.q(key) == null ? "" : r.q(key));
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<script src=\"/taboola/libtrc/mobile-loader.js\"></script></head><body style=\"margin:0\">"
                + "<div id=\"taboola\"></div><div id=\"tbl-loading\" style=\"display:none\">Loading more</div>"
                + "<script>taboolaMobile.render(" + options + ");</script></body></html>";
    }

    /** Up to six stories other than the one on the page, newest first, each with a "visible" pixel. */
    private static JsonObject recommendations(Req r, String baseUrl) {
        JsonArray stories;
        try {
            String dir = System.getProperty("stub.backend.data", "stubs/data/backend");
            stories = JsonParser.parseString(Files.readString(Paths.get(dir, "stories.json"))).getAsJsonObject().getAsJsonArray("stories");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String placement = r.q("placement") == null ? "" : r.q("placement");
        JsonArray list = new JsonArray();
        for (int i = stories.size() - 1; i >= 0 && list.size() < 6; i--) {
            JsonObject story = stories.get(i).getAsJsonObject();
            String id = story.get("id").getAsString(), url = baseUrl + "/text/story?id=" + id;
            if (url.equals(r.q("page_url"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", story.get("h").getAsString());
            item.addProperty("description", story.has("desc") ? story.get("desc").getAsString() : "");
            item.addProperty("thumbnail", baseUrl + "/storage/stories/promosmall/" + story.get("img").getAsString());
            item.addProperty("url", url);
            item.addProperty("branding", "Republic");
            item.addProperty("origin", "organic");
            item.addProperty("type", "text");
            JsonArray pixels = new JsonArray();
            JsonObject visible = new JsonObject();
            visible.addProperty("event", "visible");
            visible.addProperty("url", baseUrl + "/taboola/pixel?event=visible&item=" + id + "&placement=" + encode(placement));
            pixels.add(visible);
            item.add("pixels", pixels);
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("placement", placement);
        reply.addProperty("publisher", r.q("publisher"));
        reply.add("list", list);
        return reply;
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /**
     * The loader a widget page runs: it defines taboolaBridge (events from the native side) and taboolaMobile,
     * asks the native side for the device data, requests the recommendations, renders them and reports render,
     * resize and clicks to the native bridge (window.taboolaNative).
     */
    private static final String LOADER = String.join("\n",
            "var MOBILE_LOADER_VERSION = '2.3.6-local';",
            "(function () {",
            "  var handlers = {}, publisherId = '', options = {};",
            "  window.taboolaBridge = {",
            "    on: function (name, fn) { (handlers[name] = handlers[name] || []).push(fn); },",
            "    emit: function (name, data) { (handlers[name] || []).forEach(function (fn) { fn(data); }); }",
            "  };",
            "  function height() { return document.body.scrollHeight; }",
            "  window.taboolaMobile = {",
            "    getPublisherId: function () { return publisherId; },",
            "    fireClickEvent: function (url) { window.location.href = url; },",
            "    showProgressBar: function () { document.getElementById('tbl-loading').style.display = 'block'; },",
            "    render: function (opts) {",
            "      options = opts; publisherId = opts.publisher;",
            "      var device = JSON.parse(taboolaNative.getDeviceData() || '{}');",
            "      taboolaNative.onJsInitDataAvailable(JSON.stringify(opts));",
            "      taboolaNative.collectPendingEvents();",
            "      var q = ['publisher', 'placement', 'page_url', 'page_type', 'target_type', 'mode'].map(function (k) {",
            "        return k + '=' + encodeURIComponent(opts[k]); }).join('&');",
            "      q += '&device=' + encodeURIComponent(device.device || '') + (device.user_opt_out ? '&opt_out=true' : '');",
            "      var xhr = new XMLHttpRequest();",
            "      xhr.open('GET', '/taboola/trc/3/json?' + q);",
            "      xhr.onerror = function () { taboolaNative.onRenderFailure(opts.placement, 'network error'); };",
            "      xhr.onload = function () {",
            "        if (xhr.status != 200) { taboolaNative.onRenderFailure(opts.placement, 'HTTP ' + xhr.status); return; }",
            "        var box = document.getElementById('taboola');",
            "        JSON.parse(xhr.responseText).list.forEach(function (item) {",
            "          var a = document.createElement('a');",
            "          a.textContent = item.name; a.style.display = 'block';",
            "          a.onclick = function (e) { e.preventDefault();",
            "            taboolaNative.onClick(item.name, opts.page_url, item.url, item.origin == 'organic', item.id, opts.placement); };",
            "          box.appendChild(a);",
            "        });",
            "        taboolaNative.onRenderSuccess(opts.placement, height());",
            "      };",
            "      xhr.send();",
            "    }",
            "  };",
            "  window.addEventListener('resize', function () { taboolaNative.onPlacementResize(options.placement, height()); });",
            "  taboolaBridge.on('notifyExternalRects', function (rects) { window.externalRects = rects; });",
            "})();");
}

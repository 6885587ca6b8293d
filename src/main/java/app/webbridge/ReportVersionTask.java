/*
 * Asks the page in the bridge's WebView for its loader version when run. VersionCallback then
 * receives that value and adds it to the given placement JSON.
 */
package app.webbridge;

import org.json.JSONObject;

public class ReportVersionTask implements Runnable {
    public final WebViewBridge bridge;
    public final JSONObject placementJson;

    public ReportVersionTask(WebViewBridge bridge, JSONObject placementJson) {
        this.bridge = bridge;
        this.placementJson = placementJson;
    }

    @Override
    public void run() {
        // The script's result reaches the callback asynchronously as a JSON-encoded string.
        bridge.webView.evaluateJavascript(
                "(function() { return MOBILE_LOADER_VERSION; })();", new app.webbridge.VersionCallback(bridge, placementJson)
        );
    }
}

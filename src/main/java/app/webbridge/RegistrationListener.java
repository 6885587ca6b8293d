/*
 * Registers the bridge's WebView once the advertising id lookup completes. Success and failure
 * take the same path, and the id value itself is ignored.
 */
package app.webbridge;

import app.advertising.AdvertisingIdClient;

public class RegistrationListener implements AdvertisingIdClient.AdvertisingIdListener {
    public final WebViewBridge bridge;

    public RegistrationListener(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onSuccess(String advertisingId) {
        // Skipped once the bridge no longer holds a WebView.
        if (bridge.webView != null) {
            bridge.registerWebView();
        }
    }

    @Override
    public void onFailure() {
        if (bridge.webView != null) {
            bridge.registerWebView();
        }
    }
}

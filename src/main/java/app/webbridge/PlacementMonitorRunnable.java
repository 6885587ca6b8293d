/*
 * Sends message 133 with the given id under PLACEMENT_ID_BUNDLE_KEY to the SDK monitor messenger
 * from TaboolaJs; NativeBridge.onClick posts it with the placement's monitor UUID.
 */
package app.webbridge;

import android.os.Bundle;

import com.taboola.android.js.TaboolaJs;

import app.taboola.core.MessengerClient;

public class PlacementMonitorRunnable implements Runnable {

    public final String placementId;

    public PlacementMonitorRunnable(WebViewBridge webViewManager, String placementId) {
        this.placementId = placementId;
    }
    @Override
    public void run() {
        MessengerClient sdkMonitorManager = TaboolaJs.getInstance().getSdkMonitorManager();
        Bundle bundle = new Bundle();
        bundle.putString("PLACEMENT_ID_BUNDLE_KEY", placementId);
        sdkMonitorManager.sendMessage(133, bundle, null);
    }
}

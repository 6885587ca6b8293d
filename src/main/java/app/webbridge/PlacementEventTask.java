/*
 * Sends placement details to the SDK monitor on run(). The details are the id, the name and the
 * SDK type string the bridge reports. They go as message code 131, with the bridge's messenger
 * attached so the monitor can send replies back to that bridge.
 */
package app.webbridge;

import android.os.Bundle;

import app.taboola.core.MessengerClient;

import com.taboola.android.js.TaboolaJs;

public class PlacementEventTask implements Runnable {
    /**
     * Gives run() both the SDK type string and the reply messenger; the messenger is still null
     * until the bridge's posted setup runs.
     */
    public final WebViewBridge bridge;
    public final String placementId;
    public final String placementName;

    public PlacementEventTask(WebViewBridge bridge, String placementId, String placementName) {
        this.bridge = bridge;
        this.placementId = placementId;
        this.placementName = placementName;
    }

    @Override
    public void run() {
        MessengerClient sdkMonitorManager = TaboolaJs.getInstance().getSdkMonitorManager();
        Bundle bundle = new Bundle();
        bundle.putString("PLACEMENT_ID_BUNDLE_KEY", placementId);
        bundle.putString("PLACEMENT_TYPE_BUNDLE_KEY", bridge.getSdkName());
        bundle.putString("PLACEMENT_NAME_BUNDLE_KEY", placementName);
        sdkMonitorManager.sendMessage(131, bundle, bridge.messenger);
    }
}

/*
 * Sends placement details to the SDK monitor on run(). The details are the id, the name and the
 * bridge's SDK type string. They go as message code 132, with the bridge's messenger attached for
 * replies. The bundle matches the event task's; only the message code differs.
 */
package app.webbridge;

import android.os.Bundle;

import app.taboola.core.MessengerClient;

import com.taboola.android.js.TaboolaJs;

public class PlacementStateTask implements Runnable {
    public final WebViewBridge bridge;
    public final String placementId;
    public final String placementName;

    public PlacementStateTask(WebViewBridge bridge, String placementId, String placementName) {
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
        sdkMonitorManager.sendMessage(132, bundle, bridge.messenger);
    }
}

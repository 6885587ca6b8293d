// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Messenger;
import android.util.SparseArray;
import android.webkit.WebView;

import com.taboola.android.TaboolaInterfaceComponent;
import com.taboola.android.api.TaboolaOnClickListener;
import com.taboola.android.utils.SdkDetailsHelper;

import app.common2.Logger;
import app.cydano.CydaNo;
import app.taboola.core.MessengerClient;
import app.webbridge.FeatureSetHandler;
import app.webbridge.WebViewBridge;

/**
 * The SDK's web-page side: the shared settings of its web views (global click listener, non-organic override),
 * the monitor features the SDK Monitor app sends, and the link to that app (bound only when it is installed).
 */
public class TaboolaJs implements TaboolaInterfaceComponent {
    public static final String TAG = "TaboolaJs";
    private static final String MONITOR_PACKAGE = "com.taboola.taboolasdkmonitor";
    private static TaboolaJs instance;

    private SparseArray<CydaNo> sdkFeatures = new SparseArray<>();
    private TaboolaOnClickListener onClickListener;
    private boolean allowNonOrganicClickOverride;
    private MessengerClient sdkMonitorManager;

    public static synchronized TaboolaJs getInstance() {
        if (instance == null) instance = new TaboolaJs();
        return instance;
    }

    /** Links the SDK Monitor app when it is installed: its log lines and placement reports go there. */
    public void linkSdkMonitor(Context context) {
        try {
            context.getPackageManager().getPackageInfo(MONITOR_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        sdkMonitorManager = new MessengerClient(SdkDetailsHelper.getApplicationName(context));
        sdkMonitorManager.bindService2(context);
        Logger.logSink = sdkMonitorManager;
    }

    public boolean isSdkMonitorEnabled() {
        return sdkMonitorManager != null;
    }

    public MessengerClient getSdkMonitorManager() {
        return sdkMonitorManager;
    }

    /** The page's bottom-of-list loader, shown when the scrolling parent reaches its end. */
    public void showProgressBar(WebView webView) {
        webView.evaluateJavascript("taboolaMobile.showProgressBar()", null);
    }

    public void openUrlInTabsOrBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean shouldAllowNonOrganicClickOverride() {
        return allowNonOrganicClickOverride;
    }

    public TaboolaOnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setSdkFeatures(SparseArray<CydaNo> sdkFeatures) {
        this.sdkFeatures = sdkFeatures;
    }

    public CydaNo getFeature(int key) {
        return sdkFeatures.get(key);
    }

    /** The device data a page asked for goes to the monitor, whose feature-set reply sets the features. */
    public void reportDeviceDataToMonitor(String deviceData) {
        if (isSdkMonitorEnabled()) {
            sdkMonitorManager.sendSdkDetails(new Messenger(new FeatureSetHandler()), deviceData);
        }
    }

    /** A recommendations (TRC) request of a page; the log line reaches the monitor through Logger's sink. */
    public void sendUrlToMonitor(long time, String url) {
        Logger.debug(TAG, "trc request at " + time + ": " + url);
    }

    public void reportUserAction(int actionType, String data) {
        Logger.debug(TAG, "user action " + actionType + ": " + data);
    }

    public void updateContentCompleted(WebViewBridge bridge) {
        Logger.debug(TAG, "content updated in " + bridge.placementName);
    }
}

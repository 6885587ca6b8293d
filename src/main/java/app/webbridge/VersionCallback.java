/*
 * Adds the page's loader version to a device data JSON object and sends the whole object to the
 * SDK monitor. The version comes from a WebView script evaluation. Any error while doing so is
 * logged rather than thrown.
 */
package app.webbridge;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import app.common2.Logger;

import com.taboola.android.js.TaboolaJs;

import org.json.JSONObject;

public class VersionCallback implements ValueCallback<String> {
    public final JSONObject deviceData;

    /**
     * The bridge argument is unused; only the JSON object is kept, and it is modified in place.
     */
    public VersionCallback(WebViewBridge bridge, JSONObject deviceData) {
        this.deviceData = deviceData;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            // An empty or null result is stored as the text "undefined" so the key is always
            // present.
            deviceData.put("mobileLoaderVersion", TextUtils.isEmpty(value) ? "undefined" : value);
            TaboolaJs.getInstance().reportDeviceDataToMonitor(deviceData.toString());
        } catch (Exception e) {
            Logger.logException(WebViewBridge.TAG, e.toString(), e);
        }
    }
}

/*
 * Receives calls from the page's JavaScript through @JavascriptInterface methods and relays them
 * to the WebViewBridge it was built with. These calls arrive on the WebView's bridge thread, so
 * work touching views or listeners is posted as a Runnable to mainHandler and rechecks
 * webViewManager when it runs. The constructor registers an init observer so that, once
 * onJsInitDataAvailable fires, JS listeners for carouselTouchStart and updateContentComplete are
 * installed through CallbackRegistration. Monitoring tasks are posted to the manager's handler
 * only while isMonitorEnabled is true, and collectPendingEvents flushes events queued before the
 * bridge became ready.
 */
package app.webbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.taboola.android.Taboola;
import com.taboola.android.api.TaboolaOnClickListener;
import com.taboola.android.global_components.network.NetworkManager;
import com.taboola.android.global_components.network.handlers.TrackingHandler;
import com.taboola.android.js.OnRenderListener;
import com.taboola.android.js.OnResizeListener;
import com.taboola.android.js.TaboolaJs;
import com.taboola.android.utils.PopupHelper;
import com.taboola.android.utils.SdkDetailsHelper;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common2.Logger;
import app.taboola.core.ScrollInterceptWebView;
import app.taboola.core.verify.IntegrationManager;

/**
 * Class will handle messages coming from js code, will be added as a bridge to the web view
 */
public class NativeBridge {

    /**
     * Observers are run in list order by onJsInitDataAvailable; once jsInitialized is true,
     * addJsInitDataObserver refuses new ones, so only observers registered beforehand see the init
     * data.
     */
    public ArrayList<JsInitObserver> jsInitObservers;
    public boolean jsInitialized;

    /**
     * Set only by onDataRetrieved after onRenderSuccess asks the page for it, so it stays null
     * until the page answers; onClick passes it to the pre-click report.
     */
    public String publisherId;
    public Context context;
    public NetworkManager networkManager;
    public WebViewBridge webViewManager;
    /**
     * Bound to the main Looper, so anything posted here runs on the UI thread whatever thread
     * JavaScript called from.
     */
    public Handler mainHandler;

    public NativeBridge(Context context, WebViewBridge webViewManager, NetworkManager networkManager) {
        this.context = context;
        this.webViewManager = webViewManager;
        this.networkManager = networkManager;
        mainHandler = new Handler(Looper.getMainLooper());
        jsInitObservers = new ArrayList<JsInitObserver>();
        jsInitialized = false;
        // register the JS callbacks once JS init data is available
        JsInitObserver jsInitDataObserver = new JsInitObserver() {
            @Override
            public void onInitData(String data) {
                // Each name serves as both event name and handler, so the page's event calls the
                // same-named @JavascriptInterface method on this bridge.
                postCallbacks(NativeBridge.this, "carouselTouchStart", "updateContentComplete");
            }
        };
        // Registered while jsInitialized is still false, so this observer is always accepted.
        addJsInitDataObserver(jsInitDataObserver);
    }

    /**
     * Posts one CallbackRegistration per name, so each evaluateJs call runs on the main thread; an
     * empty name list posts nothing.
     */
    public static void postCallbacks(final NativeBridge handler, String... callbackNames) {
        for (String callbackName : callbackNames) {
            handler.mainHandler.post(new CallbackRegistration(handler, false, callbackName, callbackName));
        }
    }

    /**
     * Late registration is logged and dropped rather than run at once, so an observer added after
     * init never receives the data.
     */
    private void addJsInitDataObserver(JsInitObserver jsInitObserver) {
        if (jsInitialized) {
            Logger.logError("a", "InjectedObject | addJsInitDataObserver | Not adding JsInitDataObserver. JS Init event already happened.");
        } else {
            jsInitObservers.add(jsInitObserver);
        }
    }

    @JavascriptInterface
    public void onDataRetrieved(String key, String data) {
        // Only DATA_KEY_PUBLISHER_ID is recognised; any other key is logged and changes nothing.
        switch (key) {
            case "DATA_KEY_PUBLISHER_ID":
                publisherId = data;
                break;
            default:
                Logger.logError("a", "Unknown data key: " + key);
        }
    }

    @JavascriptInterface
    public void onRenderSuccess(final String placementId, final int height) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webViewManager == null) {
                    return;
                }
                // The format expands to taboolaNative.onDataRetrieved("DATA_KEY_PUBLISHER_ID",
                // taboolaMobile.getPublisherId()), making the page call back into onDataRetrieved
                // with the publisher id.
                String command = "%1$s.onDataRetrieved(\"%2$s\", taboolaMobile.getPublisherId())";
                webViewManager.evaluateJs(String.format(command, "taboolaNative", "DATA_KEY_PUBLISHER_ID"));
                webViewManager.externalRectsEnabled = true;
                // The resize listener hears the rendered height before the render listener is told
                // of success.
                final OnResizeListener listener = webViewManager.resizeListener;
                if (listener != null) {
                    listener.onResize(webViewManager.webView, placementId, height);
                }
                final OnRenderListener renderListener = webViewManager.renderListener;
                if (renderListener != null) {
                    renderListener.onRenderSuccessful(webViewManager.webView, placementId, height);
                }
                // The UUID from getOrCreateUuid identifies this placement in the posted
                // PlacementEventTask.
                if (webViewManager.isMonitorEnabled()) {
                    String uuid = webViewManager.getOrCreateUuid(placementId);
                    webViewManager.mainHandler.post(new PlacementEventTask(webViewManager, uuid, placementId));
                }
            }
        });
    }

    @JavascriptInterface
    public void onRenderFailure(final String placementId, final String reason) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webViewManager == null) {
                    return;
                }
                // On failure the page's reason goes to the render listener; no publisher-id
                // request or resize is sent, and a PlacementStateTask is posted instead of a
                // PlacementEventTask.
                final OnRenderListener renderListener = webViewManager.renderListener;
                if (renderListener != null) {
                    renderListener.onRenderFailed(webViewManager.webView, placementId, reason);
                }
                if (webViewManager.isMonitorEnabled()) {
                    String uuid = webViewManager.getOrCreateUuid(placementId);
                    webViewManager.mainHandler.post(new PlacementStateTask(webViewManager, uuid, placementId));
                }
            }
        });
    }

    @JavascriptInterface
    public void onPlacementResize(final String placementId, final int height) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webViewManager == null) {
                    return;
                }

                // Later height changes reach only the resize listener, not the render listener.
                final OnResizeListener listener = webViewManager.resizeListener;
                if (listener != null) {
                    listener.onResize(webViewManager.webView, placementId, height);
                }
            }
        });
    }

    @JavascriptInterface
    public void onOrientationChange(final int orientation) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webViewManager == null) {
                    return;
                }
                // The orientation value is passed through exactly as JavaScript sent it.
                final OnResizeListener listener = webViewManager.resizeListener;
                if (listener != null) {
                    listener.onOrientationChange(webViewManager.webView, orientation);
                }
            }
        });
    }

    @JavascriptInterface
    public void handleAttributionClick(final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webViewManager == null)
                    return;
                // A popup is tried first; only when openPopup returns false does the URL go to a
                // custom tab or the browser.
                Context context = webViewManager.webView.getContext();
                if (!PopupHelper.openPopup(context, url)) {
                    Logger.debug("a", "failed to open popup, so opening browser");
                    TaboolaJs.getInstance().openUrlInTabsOrBrowser(context, url);
                }
            }
        });
    }

    /**
     * This method will invoke Publisher's click listener.
     *
     * @param title         - Clicked item title
     * @param pageUrl       - Page URL reported with the pre click
     * @param loggerUrl     - Logger URL to be fired in case user marks onItemClick as non-handled
     * @param isOrganic     - Whether the clicked item is organic
     * @param itemId        - Clicked item id
     * @param placementName - Name of the placement that was clicked
     */
    @JavascriptInterface
    public void onClick(final String title, final String pageUrl, final String loggerUrl, final boolean isOrganic, final String itemId,
                        final String placementName) {
        String msg = "onClick() called with: title = [" + title + "], pageUrl = [" + pageUrl + "], loggerUrl = [" + loggerUrl + "], " +
                     "isOrganic = [" + isOrganic + "], itemId = [" + itemId + "], " + "placementName = [" + placementName + "]";
        Logger.debug("a", msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webViewManager == null)
                    return;
                // report pre click
                TrackingHandler trackingHandler = networkManager.getTrackingHandler();
                // The pre-click report is sent for every click before the publisher's listener
                // runs; publisherId may still be null if the page has not answered the request
                // made in onRenderSuccess.
                trackingHandler.reportPreClick(context.getApplicationContext(), publisherId, pageUrl, webViewManager.getSdkName());
                // evaluate whether a non-organic click may be overridden, falling back to the global setting
                Boolean allowNonOrganicClickWebPlacementConfiguration = webViewManager.allowNonOrganicClickOverride;
                // A non-null per-placement setting wins; otherwise the global TaboolaJs value is
                // used. Example: placement false with global true gives false.
                final Boolean allowNonOrganicClickOverride = (allowNonOrganicClickWebPlacementConfiguration != null) ?
                                                             allowNonOrganicClickWebPlacementConfiguration :
                                                             TaboolaJs.getInstance().shouldAllowNonOrganicClickOverride();
                // evaluate onItemClick functions
                boolean handled = true;
                // handled starts true, so when no listener exists at either level the code falls
                // through to opening loggerUrl.
                TaboolaOnClickListener onClickListener = webViewManager.onClickListener;
                if (onClickListener == null) {
                    // fall back to the global click listener
                    onClickListener = TaboolaJs.getInstance().getOnClickListener();
                }
                // get monitor UUID and update
                if (webViewManager.isMonitorEnabled()) {
                    String uuid = webViewManager.getOrCreateUuid(placementName);
                    // The monitor task receives the placement's UUID, which
                    // PlacementMonitorRunnable sends under its placement id key.
                    webViewManager.mainHandler.post(new PlacementMonitorRunnable(webViewManager, uuid));
                }
                if (onClickListener != null) {
                    Logger.debug("a", " onClickListener.onItemClick() called from main lopper from " + "a");
                    String webPlacement = webViewManager.webPlacementType;
                    // Example: placement "below-article" with webPlacementType "feed" is reported
                    // as "below-article##feed"; with an empty type only the name is passed.
                    String finalPlacementName =
                        TextUtils.isEmpty(webPlacement) ? placementName : placementName + "##" + webPlacement;
                    handled = onClickListener.onItemClick(finalPlacementName, itemId, pageUrl, isOrganic);
                } else {
                    Logger.debug("a", "onClickListener == null");
                }
                // perform actions in case onItemClick was not handled
                if (!handled) {
                    // When the listener returns false, organic items, and non-organic ones with
                    // override allowed, are handed back to the page through fireClickEvent and the
                    // method returns without opening the URL; any other item is opened anyway.
                    if (isOrganic || allowNonOrganicClickOverride) {
                        // call fireClickEvent in js
                        if (webViewManager == null) {
                            return;
                        }
                        // JSONObject.quote turns the URL into a quoted, escaped JS string literal
                        // so its characters cannot break the script.
                        webViewManager.evaluateJs("taboolaMobile.fireClickEvent(" + JSONObject.quote(loggerUrl) + ")");
                        return;
                    } else {
                        Logger.debug("a", "onItemClick: Performing default click action even though click handler returned \u201cfalse\u201d.Can only override default click action for organic items");
                    }
                }
                //open the page in default browser/ in-app tab
                TaboolaJs.getInstance().openUrlInTabsOrBrowser(context, loggerUrl);
            }
        });
    }

    @JavascriptInterface
    public String getDeviceData() {
        // Empty string without a manager; otherwise the JSON of whatever keys were filled, even if
        // a JSONException stopped filling part way.
        String device_data;
        if (webViewManager == null) {
            device_data = "";
        } else {
            JSONObject deviceData = new JSONObject();
            JSONObject sdkDetails = SdkDetailsHelper.createSdkDetailsJSON(webViewManager.webView.getContext(),
                    webViewManager.publisherName, webViewManager.getSdkName());
            String deviceId = webViewManager.advertisingIdClient.getAdvertisingId();
            try {
                deviceData.put("verifier_enabled", IntegrationManager.sending);
                deviceData.put("additional_data", sdkDetails);
                // A null or empty advertising id is reported as the string "undefined".
                deviceData.put("device", TextUtils.isEmpty(deviceId) ? "undefined" : deviceId);
                // user_opt_out is added only for non-feed views with limit ad tracking on;
                // otherwise the key is absent rather than false.
                if (!webViewManager.isFeed && webViewManager.advertisingIdClient.limitAdTracking) {
                    deviceData.put("user_opt_out", true);
                }
                // Extra properties are put after the fixed keys, so a matching key overwrites the
                // earlier value, and the later taboolaConfig and appendExtraDeviceData writes can
                // overwrite them in turn.
                if (webViewManager.extraProperties != null) {
                    for (Map.Entry<String, String> entry : webViewManager.extraProperties.entrySet()) {
                        deviceData.put(entry.getKey(), entry.getValue());
                    }
                }
                // The assignment inside the call also stores the config string on the manager.
                deviceData.put("taboolaConfig",
                        webViewManager.taboolaConfig = Taboola.getTaboolaImpl().loadAndGetConfigManager().getConfigJsonString());
                webViewManager.appendExtraDeviceData(deviceData);
                // Horizontal scroll is flagged only for feed views that have a web view and the
                // setting enabled.
                if (webViewManager.webView != null && webViewManager.isFeed && webViewManager.horizontalScrollEnabled) {
                    deviceData.put("enableHorizontalScroll", true);
                }
            } catch (JSONException e) {
                Logger.logException(WebViewBridge.TAG, "getDeviceData: fail " + e.toString(), e);
            }
            if (webViewManager.isMonitorEnabled()) {
                // The version report runs one second later on the manager's handler and gets this
                // same JSONObject instance.
                webViewManager.mainHandler.postDelayed(new ReportVersionTask(webViewManager, deviceData), 1000L);
            }
            device_data = deviceData.toString();
        }
        Logger.debug("a", "getDeviceData() called with [ " + device_data + " ]");
        return device_data;
    }

    @JavascriptInterface
    public int getLogLevel() {
        int logLevel;
        // Maps Android log priorities to the page's scale: VERBOSE and DEBUG give 0, INFO 1, WARN
        // 2, and anything else, such as ERROR, gives 3.
        switch (Logger.logLevel) {
            case android.util.Log.VERBOSE:
            case android.util.Log.DEBUG:
                logLevel = 0;
                break;
            case android.util.Log.INFO:
                logLevel = 1;
                break;
            case android.util.Log.WARN:
                logLevel = 2;
                break;
            default:
                logLevel = 3;
                break;
        }
        return logLevel;
    }

    @JavascriptInterface
    public boolean isAlive() {
        // Answered directly on the calling thread; false when there is no manager.
        boolean isAlive = false;
        if (webViewManager != null) {
            Logger.debug("a", "isAlive: " + webViewManager.sdkAlive);
            isAlive = webViewManager.sdkAlive;
        } else {
            Logger.debug("a", "isAlive called but mWebViewManager is null, return isAlive = " + isAlive + " ");
        }
        return isAlive;
    }

    @JavascriptInterface
    public void updateContentComplete() {
        // Reached through the JS listener the init observer registers; the TaboolaJs update is
        // deferred to the manager's handler.
        webViewManager.mainHandler.post(new ContentCompleteRunnable(webViewManager));
    }

    @JavascriptInterface
    public void carouselTouchStart() {
        // Runs directly on the JS bridge thread, and only a ScrollInterceptWebView reacts.
        if (webViewManager != null && webViewManager.webView instanceof ScrollInterceptWebView) {
            ((ScrollInterceptWebView) webViewManager.webView).carouselTouchStart();
        }
    }

    @JavascriptInterface
    public String getExternalRects() {
        // With no manager the page gets an empty string instead of the bounds string.
        String externalRectsJson = "";
        if (webViewManager == null) {
            return externalRectsJson;
        }
        return webViewManager.getVisibleBounds();
    }

    @JavascriptInterface
    public void reportAction(final int actionType, final String data) {
        // The action is reported later by UserActionRunnable on the manager's handler.
        webViewManager.mainHandler.post(new UserActionRunnable(webViewManager, actionType, data));
    }

    @JavascriptInterface
    public void collectPendingEvents() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webViewManager == null) {
                    return;
                }
                //set bridge to be ready
                webViewManager.bridgeReady = true;
                // send pending events
                Map<String, String> pendingEvents = webViewManager.pendingEvents;
                // Queued events are emitted in the map's iteration order after readiness is set;
                // nulling the map afterwards means a repeated call emits nothing.
                if (pendingEvents != null) {
                    for (Map.Entry<String, String> entrySet : pendingEvents.entrySet()) {
                        webViewManager.emitEvent(entrySet.getKey(), entrySet.getValue());
                    }
                }
                webViewManager.pendingEvents = null;
            }
        });
    }

    @JavascriptInterface
    public boolean isMonitoringEnabled() {
        // Answered synchronously; false when no manager exists.
        return webViewManager != null && webViewManager.isMonitorEnabled();
    }

    @JavascriptInterface
    public void onMonitorDataRetrieved(String messageKey, String message, String rawHtml) {
        if (webViewManager == null)
            return;
        if (webViewManager.isMonitorEnabled()) {
            // The message key is mapped back to a placement id; a key missing from the map gives
            // null, which is still passed to PlacementHtmlChunkTask.
            String placementId = webViewManager.messageKeyToPlacementId.get(messageKey);
            webViewManager.mainHandler.post(new PlacementHtmlChunkTask(webViewManager, placementId, message, rawHtml));
        }
    }

    @JavascriptInterface
    public void onJsInitDataAvailable(String data) {
        // Setting the flag first closes registration; every observer then gets the same data, and
        // a repeated call notifies them all again.
        jsInitialized = true;
        for (int i = 0; i < jsInitObservers.size(); i++) {
            jsInitObservers.get(i).onInitData(data);
        }
    }
}

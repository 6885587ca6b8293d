/*
 * Connects a WebView to page-side script by emitting events as taboolaBridge.emit calls. Events
 * are queued in a map until bridgeReady is set. Layout changes and throttled scroll changes send
 * the WebView and screen rectangles as notifyExternalRects events when externalRectsEnabled is on.
 * When the SDK monitor is enabled, the constructor creates a Messenger on the main thread. Its
 * BridgeHandler turns monitor messages into highlightPlacement and editProperties events.
 * registerWebView, called from RegistrationListener, attaches the scroll listener and announces
 * registration to the page.
 */
package app.webbridge;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import app.advertising.AdvertisingIdClient;
import app.callback.VoidCallback;
import app.common2.Logger;
import app.common2.ViewUtils;
import app.taboola.core.ScrollListenerHub;

import com.taboola.android.api.TaboolaOnClickListener;
import com.taboola.android.global_components.network.NetworkManager;
import com.taboola.android.js.OnRenderListener;
import com.taboola.android.js.OnResizeListener;
import com.taboola.android.js.TaboolaJs;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewBridge implements ViewTreeObserver.OnScrollChangedListener {
    public static final String TAG = WebViewBridge.class.getSimpleName();
    /**
     * Serves both as the minimum gap between scroll-driven rect events and as the delay of the
     * trailing update posted after each one.
     */
    private static final int SCROLL_DELAY_MS = 500;
    public boolean registered;
    public String pendingUrl;
    public AdvertisingIdClient advertisingIdClient;
    public NativeBridge jsInitState;
    /**
     * While false, emitEvent only stores events in pendingEvents instead of running script.
     */
    public boolean bridgeReady;
    public TaboolaOnClickListener onClickListener;
    public OnRenderListener renderListener;
    public OnResizeListener resizeListener;
    public ScrollListenerHub scrollObserver;
    public WebView webView;
    public NetworkManager networkManager;
    /**
     * Created on first queued event; keyed by event name, so a second emit of the same event
     * before the bridge is ready replaces the earlier data.
     */
    public Map<String, String> pendingEvents;
    /**
     * Bound to the main looper, so the trailing scroll update and the Messenger creation run on
     * the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable scrollRunnable;
    public HashMap<String, String> generatedIds = new HashMap<>();
    /**
     * Stays null when the monitor is disabled, and until the posted constructor step runs; the
     * placement tasks pass it as their reply messenger.
     */
    public Messenger messenger;
    /**
     * Starting at zero lets the first scroll event pass the throttle check immediately.
     */
    public long lastScrollTime = 0;
    public Boolean allowNonOrganicClickOverride = null;
    /**
     * Filled lazily by getVisibleBounds and reused after that.
     */
    public JSONObject nativeWindowRect;
    public boolean isNativeSdk = false;
    public String webPlacementType;
    public Map<String, String> extraProperties;
    public String placementName;
    public boolean externalRectsEnabled;
    public boolean loaded;
    public VoidCallback webViewConfig;
    public String publisherName;
    public boolean isFeed;
    public String taboolaConfig;
    public boolean horizontalScrollEnabled;
    public boolean sdkAlive;
    public Map<String, String> messageKeyToPlacementId = new HashMap<>();

    // --- Constructor and Setup ---
    public WebViewBridge(WebView webView, NetworkManager networkManager, AdvertisingIdClient advertisingIdClient) {
        this.webView = webView;
        this.networkManager = networkManager;
        this.advertisingIdClient = advertisingIdClient;


        webView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Layouts where all four edges are zero produce no rect event.
                if (!(left == 0 && top == 0 && right == 0 && bottom == 0) && WebViewBridge.this.webView != null && WebViewBridge.this.externalRectsEnabled) {
                    emitEvent("notifyExternalRects", getVisibleBounds());
                }
            }
        });

        // Trailing update: sends the rectangles once more after scrolling has gone quiet, so the
        // last position is reported even when later scroll events were throttled away.
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                if (WebViewBridge.this.webView != null) {
                    if (externalRectsEnabled) {
                        emitEvent("notifyExternalRects", getVisibleBounds());
                    }
                }
            }
        };

        if (isMonitorEnabled()) {
            // A no-argument Handler binds to the looper of the thread that builds it, so creating
            // BridgeHandler inside a main-looper post makes its messages arrive on the main
            // thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    messenger = new Messenger(new BridgeHandler(WebViewBridge.this));
                }
            });
        }

    }

    // Adds the stored IAB consent data under "gdpr" when a CMP is present.
    public final void appendExtraDeviceData(JSONObject object) {
        try {
            WebView webView = this.webView;
            // Missing consent keys fall back to the defaults given: "false" for gdprApplies and an
            // empty consent string.
            if (webView != null && PreferenceManager.getDefaultSharedPreferences(webView.getContext().getApplicationContext())
                    .getBoolean("IABConsent_CMPPresent", false)) {
                JSONObject gdprObj = new JSONObject();
                gdprObj.put("cmpStatus", "0");
                gdprObj.put("gdprApplies",
                        PreferenceManager.getDefaultSharedPreferences(this.webView.getContext().getApplicationContext())
                        .getString("IABConsent_SubjectToGDPR", "false"));
                gdprObj.put("consentData",
                        PreferenceManager.getDefaultSharedPreferences(this.webView.getContext().getApplicationContext())
                        .getString("IABConsent_ConsentString", ""));
                object.put("gdpr", gdprObj);
            }
        } catch (JSONException e) {
            // Rethrows the checked JSONException unwrapped; the throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    public String getSdkName() {
        return isNativeSdk ? "Taboola Android SDK" : "Taboola Android SDK - JS";
    }

    // --- Event and Utility Methods ---
    public void evaluateJs(String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    public void emitEvent(String eventName, String data) {
        if (!bridgeReady) {
            if (pendingEvents == null) {
                pendingEvents = new HashMap<>();
            }
            pendingEvents.put(eventName, data);
        } else {
            // Example: ("webviewRegistered", null) runs taboolaBridge.emit('webviewRegistered');
            // with data {"a":1} it runs taboolaBridge.emit('notifyExternalRects',{"a":1}). The
            // data is inserted unescaped, so callers must pass a valid script literal such as JSON
            // or a quoted string.
            StringBuilder jsCommand = new StringBuilder("taboolaBridge.emit('").append(eventName).append("'");
            if (data != null) {
                jsCommand.append(",").append(data);
            }
            jsCommand.append(")");
            evaluateJs(jsCommand.toString());
        }
    }

    /**
     * Missing or empty values give the fallback; any other text is parsed with
     * Boolean.parseBoolean, so "TRUE" gives true but "yes" or "1" give false.
     */
    public boolean getBooleanValue(Map<String, String> extraParams, String key, boolean fallback) {
        String stringValue = extraParams.get(key);
        if (TextUtils.isEmpty(stringValue)) {
            return fallback;
        } else {
            return Boolean.parseBoolean(stringValue);
        }
    }

    /**
     * Returns the same random UUID for a key for the life of this bridge, generating it on first
     * request.
     */
    public final String getOrCreateUuid(String key) {
        String uuid = generatedIds.get(key);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            generatedIds.put(key, uuid);
        }
        return uuid;
    }

    // Registers this bridge as a scroll listener of the WebView and notifies the page.
    public final void registerWebView() {
        // The hub is created only once, but each later call still sets registered and emits
        // webviewRegistered again.
        if (scrollObserver == null) {
            scrollObserver = new ScrollListenerHub(webView);
            if (!scrollObserver.listeners.contains(this)) {
                scrollObserver.listeners.add(this);
            }
        }
        registered = true;
        emitEvent("webviewRegistered", null);
    }

    @Override
    public void onScrollChanged() {
        long now = System.currentTimeMillis();
        // Strictly greater: with lastScrollTime 1000, a scroll at 1200 or 1500 is dropped. A
        // scroll at 1501 emits, sets lastScrollTime to 1501 and reschedules the trailing update
        // for about 2001.
        if (lastScrollTime + SCROLL_DELAY_MS < now) {
            if (webView != null) {
                if (externalRectsEnabled) {
                    emitEvent("notifyExternalRects", getVisibleBounds());
                }
            }
            lastScrollTime = now;
            // Removing first keeps at most one trailing update pending, so a burst of passing
            // scroll events yields only one delayed emit.
            mainHandler.removeCallbacks(scrollRunnable);
            mainHandler.postDelayed(scrollRunnable, SCROLL_DELAY_MS);
        }
    }

    public void addJsInitDataObserver(JsInitObserver observer) {
        // Does nothing without a NativeBridge. Once its jsInitialized flag is set, the observer is
        // only logged about, not stored.
        NativeBridge state = jsInitState;
        if (state != null) {
            if (state.jsInitialized) {
                Logger.logError("a", "InjectedObject | addJsInitDataObserver | Not adding JsInitDataObserver. JS Init event already happened.");
            } else {
                state.jsInitObservers.add(observer);
            }
        }
    }

    public boolean isMonitorEnabled() {
        return TaboolaJs.getInstance().isSdkMonitorEnabled();
    }

    /**
     * Returns {"webViewRect":…,"nativeWindowRect":…} as a string; if JSON building fails the error
     * is logged and whatever was already added is returned.
     */
    public String getVisibleBounds() {
        // Build a JSON object with webViewRect and nativeWindowRect
        JSONObject rectsObj = new JSONObject();
        try {

            rectsObj.put("webViewRect", ViewUtils.getViewBoundsJson(webView));

            if (nativeWindowRect == null) {
                // Uses the system display metrics rather than the WebView's, and only when no
                // screen rectangle is cached yet, so the value computed on the first call is
                // reused afterwards.
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                // Screen size converted to dp
                final int height = ViewUtils.pxToDp(displayMetrics.heightPixels);
                final int width = ViewUtils.pxToDp(displayMetrics.widthPixels);
                // Create a Rect with top-left at (0,0) and bottom-right at (width, height)
                Rect deviceRect = new Rect(0, 0, width, height);
                nativeWindowRect = ViewUtils.rectToJson(deviceRect);
            }
            rectsObj.put("nativeWindowRect", nativeWindowRect);
        } catch (JSONException e)

        {
            Logger.logError(TAG, "getVisibleBounds :: " + e.toString());
        }
        return rectsObj.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Receives SDK monitor messages for a bridge. The weak reference means the Messenger holding
     * this handler does not keep the bridge alive, and messages arriving after the bridge is
     * collected are dropped.
     */
    public static class BridgeHandler extends Handler {
        public final WeakReference<WebViewBridge> weakBridge;

        public BridgeHandler(WebViewBridge bridge) {
            this.weakBridge = new WeakReference<>(bridge);
        }

        @Override
        public void handleMessage(Message msg) {
            WebViewBridge bridge = weakBridge.get();
            if (bridge == null) {
                return;
            }
            // Message codes other than these two are ignored.
            switch (msg.what) {
                case 291:
                    String placementName = msg.getData().getString("PLACEMENT_NAME_BUNDLE_KEY");
                    bridge.emitEvent("highlightPlacement", toJsString(placementName));
                    break;
                case 231:
                    String properties = msg.getData().getString("WEB_NEW_PROPERTIES_JSON_BUNDLE_KEY");
                    String propertiesJson;
                    try {
                        // Parsing and re-serializing means only a well-formed JSON object reaches
                        // the script. Bad JSON is logged and the message dropped, and a missing
                        // value becomes the literal null.
                        propertiesJson = properties == null ? "null" : new JSONObject(properties).toString();
                    } catch (JSONException e) {
                        Logger.logError(TAG, "editProperties :: " + e.toString());
                        break;
                    }
                    // Example: name feed and properties {"a":1} produce
                    // taboolaBridge.emit('editProperties',"feed",{"a":1}).
                    String params = toJsString(msg.getData().getString("PLACEMENT_NAME_BUNDLE_KEY")) + ","
                            + propertiesJson;
                    bridge.emitEvent("editProperties", params);
                    break;
            }
        }

        private static String toJsString(String value) {
            // JSONObject.quote wraps the value in double quotes and escapes it, making it a valid
            // string literal for emitEvent's unescaped data.
            return value == null ? "null" : JSONObject.quote(value);
        }
    }

}

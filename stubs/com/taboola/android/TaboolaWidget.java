// Stand-in/glue for the Taboola SDK's public TaboolaWidget (com.taboola:android-sdk 2.3.6 is not served). It joins
// the story screens to the SDK internals in app/*: fetchContent sets the SDK up once (Taboola.setUp -> TaboolaImpl),
// applies the publisher's SDK config (kill switch), puts a ScrollInterceptWebView in the widget with the JS bridge (NativeBridge as "taboolaNative", WebViewBridge)
// and InterceptingWebViewClient, and loads the widget page from the Taboola widget servers: the setting taboola.url
// (default: the local backend replacement, http://127.0.0.1:8089/taboola/), where pre-clicks are reported too.
package com.taboola.android;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.taboola.android.js.OnRenderListener;
import com.taboola.android.js.OnResizeListener;

import java.util.HashMap;
import java.util.Map;

import app.common2.ViewUtils;
import app.taboola.core.ScrollInterceptWebView;
import app.webbridge.InterceptingWebViewClient;
import app.webbridge.NativeBridge;
import app.webbridge.RegistrationListener;
import app.webbridge.WebViewBridge;

public class TaboolaWidget extends FrameLayout implements TaboolaInterfaceComponent, OnRenderListener, OnResizeListener {
    private String publisher;
    private boolean autoResizeHeight;
    private String mode;
    private String pageType;
    private String pageUrl;
    private String placement;
    private String targetType;
    private boolean scrollEnabled;
    private final Map<String, String> extraProperties = new HashMap<>();

    private ScrollInterceptWebView webView;
    private WebViewBridge bridge;

    public TaboolaWidget(Context context) {
        super(context);
    }

    public TaboolaWidget setPublisher(String publisher) {
        this.publisher = publisher;
        return this;
    }

    /** The widget takes the height the page reports for its placement. */
    public TaboolaWidget setAutoResizeHeight(boolean autoResizeHeight) {
        this.autoResizeHeight = autoResizeHeight;
        return this;
    }

    public TaboolaWidget setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public TaboolaWidget setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public TaboolaWidget setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public TaboolaWidget setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    /** The web view's own scrolling inside the screen's scrolling parent (handed to the parent at its top). */
    public TaboolaWidget setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
        return this;
    }

    public TaboolaWidget setTargetType(String targetType) {
        this.targetType = targetType;
        return this;
    }

    public void setExtraProperties(Map<String, String> extraProperties) {
        this.extraProperties.putAll(extraProperties);
    }

    public void fetchContent() {
        ITaboolaImpl taboola = Taboola.setUp(getContext());
        taboola.init(new PublisherInfo(publisher));
        taboola.loadAndGetConfigManager().setPublisher(publisher);
        if (taboola.isKillSwitchEnabled(placement)) {
            return; // the publisher's SDK config turned this placement off
        }
        taboola.setExtraProperties(extraProperties);
        if (webView == null) {
            webView = new ScrollInterceptWebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            bridge = new WebViewBridge(webView, taboola.getNetworkManager(), taboola.getAdvertisingIdInfo());
            bridge.jsInitState = new NativeBridge(getContext(), bridge, taboola.getNetworkManager());
            bridge.isNativeSdk = true;
            bridge.sdkAlive = true;
            bridge.renderListener = this;
            bridge.resizeListener = this;
            webView.addJavascriptInterface(bridge.jsInitState, "taboolaNative");
            webView.setWebViewClient(new InterceptingWebViewClient());
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    autoResizeHeight ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
            // The page is told the web view is registered once the advertising id is known (or can't be).
            taboola.getAdvertisingIdInfo().updateAdvertisingIdAsync(getContext(), new RegistrationListener(bridge));
        }
        boolean horizontalScroll = Boolean.parseBoolean(extraProperties.get("enableHorizontalScroll"));
        bridge.publisherName = publisher;
        bridge.placementName = placement;
        bridge.extraProperties = extraProperties;
        bridge.allowNonOrganicClickOverride = extraProperties.containsKey("allowNonOrganicClickOverride")
                ? Boolean.valueOf(extraProperties.get("allowNonOrganicClickOverride")) : null;
        bridge.horizontalScrollEnabled = horizontalScroll;
        webView.mShouldInterceptScroll = scrollEnabled;
        webView.mEnableHorizontalScroll = horizontalScroll;
        webView.loadUrl(Uri.parse(System.getProperty("taboola.url", "http://127.0.0.1:8089/taboola/")).buildUpon()
                .appendEncodedPath("widget")
                .appendQueryParameter("publisher", publisher)
                .appendQueryParameter("mode", mode)
                .appendQueryParameter("placement", placement)
                .appendQueryParameter("page_type", pageType)
                .appendQueryParameter("page_url", pageUrl)
                .appendQueryParameter("target_type", targetType)
                .build().toString());
    }

    public void stopLoading() {
        if (webView != null) webView.stopLoading();
    }

    /** Also lets go of the web view and its bridge: the next fetchContent builds them again. */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        if (webView != null) {
            if (bridge.scrollObserver != null) bridge.scrollObserver.detach();
            webView.clearDependencies();
            webView.destroy();
            webView = null;
            bridge = null;
        }
    }

    @Override
    public void onResize(WebView view, String placementName, int height) {
        if (autoResizeHeight) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ViewUtils.dpToPx(height);
            view.setLayoutParams(params);
        }
    }

    /** NativeBridge resizes before it reports the render, so the widget already has the page's height. */
    @Override
    public void onRenderSuccessful(WebView view, String placementName, int height) {
    }

    /** Nothing to show: an auto-sized widget folds away. */
    @Override
    public void onRenderFailed(WebView view, String placementName, String reason) {
        onResize(view, placementName, 0);
    }

    /** The page lays itself out again and reports its new height through onResize. */
    @Override
    public void onOrientationChange(WebView view, int orientation) {
    }
}

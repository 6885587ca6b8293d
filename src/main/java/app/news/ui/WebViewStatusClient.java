/*
 * WebView client for WebViewFragment that hides the fragment's loader overlay once a page finishes
 * loading or a loading error is reported. URL overrides fall back to the default WebViewClient
 * behaviour; the request-based variant also rejects a null request through Kotlin's parameter
 * check.
 */
package app.news.ui;

import app.util.ViewUtils;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewStatusClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest != null) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        throw null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // findViewCached returns null when the fragment has no view, so a callback that arrives
        // after the view is destroyed does nothing.
        FrameLayout frameLayout = (FrameLayout) fragment.findViewCached(app.res.ViewIds.loader);
        if (frameLayout != null) {
            ViewUtils.hide(frameLayout);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // An error for any resource, not only the main page, also hides the loader.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        FrameLayout frameLayout = (FrameLayout) this.fragment.findViewCached(app.res.ViewIds.loader);
        if (frameLayout != null) {
            ViewUtils.hide(frameLayout);
        }
    }


    public WebViewStatusClient(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    public final WebViewFragment fragment;
}

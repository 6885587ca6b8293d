package com.jalralio.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view that shows story bodies and captions. It reports page start and finish, and keeps
 * the story in place: a link the reader taps, or a navigation the page starts by itself once it has
 * loaded, goes to the listener instead of replacing the story.
 */
public class RepublicWebView extends WebView {

    public interface WebViewListener {
        void onPageStarted(WebView view);

        void onPageFinished(WebView view, String url);

        /** A link the reader tapped in the page. */
        void onUrlClicked(String url);

        /** A navigation the loaded page started without a tap (a script or a redirect). */
        void onUrlLoading(String url);
    }

    private WebViewListener listener;
    private boolean pageLoaded;

    public RepublicWebView(Context context) {
        super(context);
        setWebViewClient(new ListenerClient());
    }

    public RepublicWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new ListenerClient());
    }

    /** A null listener stops the reports, and links then load in the view itself. */
    public void setWebViewListener(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadUrl(String url) {
        // javascript: URLs act on the shown page; any other URL starts a new page.
        if (!url.startsWith("javascript:")) pageLoaded = false;
        super.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        pageLoaded = false;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    private final class ListenerClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null) listener.onPageStarted(view);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pageLoaded = true;
            if (listener != null) listener.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (listener == null) return false;
            String url = request.getUrl().toString();
            if (request.hasGesture()) {
                listener.onUrlClicked(url);
                return true;
            }
            // Redirects while the story itself loads are followed.
            if (!pageLoaded) return false;
            listener.onUrlLoading(url);
            return true;
        }
    }
}

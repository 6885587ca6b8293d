package app.webbridge;

import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taboola.android.js.TaboolaJs;
import com.taboola.android.monitor.TBMobileLoaderChange;
import com.taboola.android.monitor.TBOnlineTemplateChange;
import com.taboola.android.monitor.TBUrlParamsChange;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.regex.Pattern;

import app.common2.Logger;

/**
 * Custom WebViewClient to replace widget's requests when needed
 *
 */
public class InterceptingWebViewClient extends WebViewClient {

    /**
     * Method intercept all http\https requests and perform additional check
     * to changes that need to be applied on requested file.
     *
     *
     * @param view   provided webview
     * @param urlStr url that view load
     * @return data what need to be replaced or null in different case
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String urlStr) {
        // Any feature may be null; its step is then skipped.
        final TBMobileLoaderChange mobileLoader = (TBMobileLoaderChange) TaboolaJs.getInstance().getFeature(1);
        final TBOnlineTemplateChange onlineTemplateFeature =
            (TBOnlineTemplateChange) TaboolaJs.getInstance().getFeature(6);
        final TBUrlParamsChange additionalParamsFeature = (TBUrlParamsChange) TaboolaJs.getInstance().getFeature(3);
        WebResourceResponse response = null;
        //========= Mobile loader JS
        try {
            Pair<WebResourceResponse, URL> pair = null;
            // On a match the response and urlStr are replaced, so later steps and monitoring see
            // the fetched URL.
            if (mobileLoader != null && urlStr.endsWith("mobile-loader.js")) {
                if (!TextUtils.isEmpty(mobileLoader.getMobileLoaderUrl())) {
                    URL url = new URL(mobileLoader.getMobileLoaderUrl());
                    pair = fetchUrl(url);
                }

                if (pair != null) {
                    response = pair.first;
                    urlStr = pair.second.toString();
                }
            }
        } catch (Exception e) {
            Logger.logError(TaboolaJs.TAG, e.getMessage());
        }

        //========= Template JS
        try {
            Pair<WebResourceResponse, URL> pair = null;
            // Runs even after the loader step, so a template match replaces an earlier response.
            if (onlineTemplateFeature != null && urlStr.startsWith("https://cdn.taboola.com/shared/templateJS.html")) {
                if (!TextUtils.isEmpty(onlineTemplateFeature.getOnlineTemplateUrl())) {
                    URL url = new URL(onlineTemplateFeature.getOnlineTemplateUrl());
                    pair = fetchUrl(url);
                }
                if (pair != null) {
                    response = pair.first;
                    urlStr = pair.second.toString();
                }
            }
        } catch (Exception e) {
            Logger.logError(TaboolaJs.TAG, e.getMessage());
        }

        // single placement string pattern
        final String trcPattern = "https://trc.taboola.com/.*/trc/3/json|http://trc.taboola.com/.*/trc/3/json";

        // ========= Backend Placement (TRC)
        try {
            // Params are added only when no earlier step produced a response.
            if (response == null && additionalParamsFeature != null && Pattern.compile(trcPattern).matcher(urlStr).lookingAt()) {
                Pair<WebResourceResponse, URL> pair = interceptWithParams(urlStr, additionalParamsFeature);
                if (pair != null) {
                    response = pair.first;
                    urlStr = pair.second.toString();
                }
            }
        } catch (Exception e) {
            Logger.logError(TaboolaJs.TAG, e.getMessage());
        }

        // Checked on the final urlStr, so a rewritten TRC URL is the one reported.
        boolean isTrcUrl = urlStr.startsWith("https://trc.taboola.com") || urlStr.startsWith("http://trc.taboola.com");
        //if urlStr is trc send to TaboolaJs to determine which URL is monitored
        if (isTrcUrl) {
            try {
                // Reported in decoded form with the current time in milliseconds; decode errors
                // are only logged.
                String decodedUrl = URLDecoder.decode(urlStr, "UTF-8");
                TaboolaJs.getInstance().sendUrlToMonitor(new Date().getTime(), decodedUrl);
            } catch (Exception e) {
                Logger.logError(TaboolaJs.TAG, e.getMessage());
            }
        }
        if (response != null) {
            return response;
        }
        // With no replacement, the WebView loads the request normally.
        return super.shouldInterceptRequest(view, urlStr);
    }

    /**
     * Fetch already existed data from some url
     *
     * @param url URL to fetch
     * @return stream to replace and new url if WebResourceResponse can be overriden
     * @throws IOException
     */
    public final Pair<WebResourceResponse, URL> fetchUrl(URL url) throws IOException {
        // Connection or read errors surface as IOException to the caller.
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.connect();
        InputStream input = new BufferedInputStream(urlConnection.getInputStream());
        // Always labelled text/html in UTF-8 whatever the server sends; the stream is left open
        // for the WebView to read.
        return new Pair<WebResourceResponse, URL>(new WebResourceResponse("text/html", "UTF-8", input), url);
    }

    /**
     * Appends the feature's parameters to the query of the url and fetches the result
     *
     * @param urlStr               original url
     * @param additionalParamsFeature parameters to append to the query
     * @return modified WebResourceResponse and URL data
     */
    public final Pair<WebResourceResponse, URL> interceptWithParams(String urlStr, final TBUrlParamsChange additionalParamsFeature)  throws IOException, URISyntaxException  {

        //Return if no additionalParameters
        if (additionalParamsFeature == null || TextUtils.isEmpty(additionalParamsFeature.getParams())) {
            // Null means no replacement, so the caller keeps the original request.
            return null;
        }

        String newQuery = additionalParamsFeature.getParams();
        URI originURI = new URI(urlStr);
        String originQuery = originURI.getQuery();
        if (originQuery != null) {
            // Existing query first, e.g. "a=1" with params "b=2" gives "a=1&b=2".
            newQuery = originQuery + "&" + newQuery;
        }
        // The multi-part URI constructor quotes characters not allowed in each part.
        URL url = new URL(new URI(originURI.getScheme(),
        originURI.getAuthority(),
        originURI.getPath(),
        newQuery,
        originURI.getFragment()).toString());
        return fetchUrl(url);
    }

    @Override public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The request-based callback delegates here, so both entry points share one path.
        return shouldInterceptRequest(view, request.getUrl().toString());
    }
}

// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android.js;

import android.webkit.WebView;

/** Told when the page resized a placement or the page's orientation changed. */
public interface OnResizeListener {
    void onResize(WebView webView, String placementName, int height);

    void onOrientationChange(WebView webView, int orientation);
}

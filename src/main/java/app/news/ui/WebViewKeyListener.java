/*
 * Handles the back key for WebViewFragment. On a key-down of KEYCODE_BACK (4), it steps back in
 * the WebView's history if it can; otherwise it leaves through navigateBack. Both cases consume
 * the event. Other keys and actions return false and propagate.
 */
package app.news.ui;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.res.ViewIds;

public final class WebViewKeyListener implements View.OnKeyListener {
  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    if (event == null || event.getAction() != 0 || keyCode != 4)
      return false;
    if (((WebView)fragment.findViewCached(ViewIds.webView)).canGoBack()) {
      ((WebView)fragment.findViewCached(ViewIds.webView)).goBack();
    } else {
      WebViewFragment.navigateBack(fragment);
    }
    return true;
  }

  public WebViewKeyListener(final WebViewFragment fragment) {
    this.fragment = fragment;
  }

  public final WebViewFragment fragment;
}

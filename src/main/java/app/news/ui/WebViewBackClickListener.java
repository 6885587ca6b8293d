/*
 * Back-button click handler for WebViewFragment. It uses navigateBack, the same exit path the back
 * key takes once the page has no history left.
 */
package app.news.ui;

import android.view.View;

public final class WebViewBackClickListener implements View.OnClickListener {
  @Override
  public final void onClick(final android.view.View view) {

    final WebViewFragment webViewFragment = fragment;
    WebViewFragment.navigateBack(webViewFragment);
  }

  public final WebViewFragment fragment;

  public WebViewBackClickListener(final WebViewFragment fragment) {
    this.fragment = fragment;
  }
}

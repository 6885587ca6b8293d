/*
 * Hides the owning PopupDialogFragment's progress bar when a page finishes loading, and skips this
 * once the fragment has cleared the field on detach.
 */
package app.common2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client which controls popup dialog behaviour.
 */
public class PopupWebViewClient extends WebViewClient {

    public final PopupDialogFragment dialog;

    public PopupWebViewClient(PopupDialogFragment dialog) {
        super();

        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);

        if (dialog.progressBar != null) {
            dialog.progressBar.hide();
        }
    }
}

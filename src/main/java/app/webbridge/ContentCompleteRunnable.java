/*
 * Keeps a WebViewBridge so that, when NativeBridge.updateContentComplete posts this to the
 * manager's handler, TaboolaJs is updated for that specific manager.
 */
package app.webbridge;

import com.taboola.android.js.TaboolaJs;

/**
 * Notify TaboolaJs when loading widget content completed
 *
 */
public class ContentCompleteRunnable implements Runnable {

    public final WebViewBridge manager;

    public ContentCompleteRunnable(WebViewBridge manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        TaboolaJs.getInstance().updateContentCompleted(manager);
    }
}

/*
 * Forwards an action type and data string from JavaScript to TaboolaJs.reportUserAction;
 * NativeBridge.reportAction posts it to the manager's handler rather than running it on the bridge
 * thread.
 */
package app.webbridge;

import com.taboola.android.js.TaboolaJs;

public class UserActionRunnable implements Runnable {

    public final int actionType;
    public final String data;

    public UserActionRunnable(WebViewBridge webViewManager, int actionType, String data) {
        this.actionType = actionType;
        this.data = data;
    }

    @Override
    public void run() {
        TaboolaJs.getInstance().reportUserAction(actionType, data);
    }
}

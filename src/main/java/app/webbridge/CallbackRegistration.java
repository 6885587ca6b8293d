/*
 * Runnable that registers a JavaScript listener in the page, forwarding each eventName event to
 * the native method handlerName on the bridge object. If the bridge has no web view manager when
 * it runs, it does nothing.
 */
package app.webbridge;

import app.common2.Logger;

public class CallbackRegistration implements Runnable{
    public final NativeBridge bridge;
    public final boolean passArgument;
    public final String eventName;
    public final String handlerName;

    public CallbackRegistration(NativeBridge nativeBridge, boolean passArgument, String eventName, String methodName) {
        this.bridge = nativeBridge;
        this.passArgument = passArgument;
        this.eventName = eventName;
        this.handlerName = methodName;
    }

    @Override public void run() {
        if (bridge.webViewManager != null) {
            // With passArgument the JS function takes a parameter named a and forwards it.
            // Example: eventName "x", handler "y", no argument gives on("x", function(){
            // taboolaNative.y() }).
            String argumentName = passArgument ? "a" : "";
            String registeredMethodCall =
                String.format("taboolaBridge.on(\"%s\",  function(%s){ taboolaNative.%s(%s) })", eventName, argumentName, handlerName,
                    argumentName);
            Logger.debug("a", "addCallbackOnEvent | jsRegisterString = "+ registeredMethodCall);
            bridge.webViewManager.evaluateJs(registeredMethodCall);
        }

    }
}

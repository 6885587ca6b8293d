/*
 * Callback that NativeBridge runs with the data string once the page reports its JavaScript init
 * data.
 */
package app.webbridge;

public interface JsInitObserver {

    public void onInitData(String data);
}

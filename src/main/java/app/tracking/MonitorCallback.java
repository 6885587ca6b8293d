/*
 * Declares two argument-less callbacks, onShow and onHide.
 */
package app.tracking;

public interface MonitorCallback {

    void onShow();
    void onHide();

}

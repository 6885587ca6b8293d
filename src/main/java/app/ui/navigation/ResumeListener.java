/*
 * Callback pair for resume and pause events, with no arguments.
 */
package app.ui.navigation;

public interface ResumeListener {
    void onResumed();
    void onPaused();
}

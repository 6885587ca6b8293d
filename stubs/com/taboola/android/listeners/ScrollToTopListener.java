// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android.listeners;

/** Told when the widget's web view has scrolled back to its top. */
public interface ScrollToTopListener {
    void onTaboolaWidgetOnTop();
}

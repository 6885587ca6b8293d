// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android.global_components.gueh;

/** One handler of uncaught exceptions, registered in GlobalUncaughtExceptionHandler.d. */
public abstract class TaboolaExceptionHandler {

    public abstract void handle(Throwable throwable);

    public abstract boolean isHandling(Throwable throwable);
}

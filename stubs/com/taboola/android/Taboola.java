// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android;

import android.content.Context;

import com.taboola.android.js.TaboolaJs;

import app.context.AppContext;
import app.taboola.core.TaboolaImpl;

/** Holds the SDK's one core object and sets it up once per application. */
public class Taboola {
    private static ITaboolaImpl taboolaImpl;

    public static synchronized ITaboolaImpl getTaboolaImpl() {
        if (taboolaImpl == null) taboolaImpl = new TaboolaImpl();
        return taboolaImpl;
    }

    /**
     * Sets the SDK up for this application on the first call (the first widget that fetches content): the
     * shared context, TaboolaImpl's components (advertising id, network, events, verification, crash handler,
     * config) and the link to the SDK Monitor app when that is installed. Later calls return the same object.
     */
    public static synchronized ITaboolaImpl setUp(Context context) {
        Context app = context.getApplicationContext();
        AppContext shared = AppContext.getInstance();
        if (shared.context != app) {
            shared.context = app;
            taboolaImpl = new TaboolaImpl();
            taboolaImpl.internalGlobalInit(app);
            TaboolaJs.getInstance().linkSdkMonitor(app);
        }
        return taboolaImpl;
    }
}

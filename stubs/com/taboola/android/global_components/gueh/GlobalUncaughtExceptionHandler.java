// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android.global_components.gueh;

import android.content.Context;

import app.crash.CrashHandler;
import app.crash2.BaseCrashHandler;
import app.crash2.UncaughtExceptionRouter;

import com.taboola.android.global_components.network.NetworkManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's global uncaught-exception handler (GUEH). It holds the SDK's crash handler (app.crash.CrashHandler, which
 * reports to Kusto and Kibana) in d; a() installs an app.crash2.UncaughtExceptionRouter for this GUEH as the default
 * handler, keeping the one it replaces in b; a(false) puts that one back.
 */
public abstract class GlobalUncaughtExceptionHandler {

    public static final String TAG = "GlobalUncaughtExceptionHandler";

    /** The default handler that was in place before a(); the router hands every exception on to it. */
    public Thread.UncaughtExceptionHandler b;
    /** The last exception the router saw in this session. */
    public Throwable c;
    public final List<TaboolaExceptionHandler> d = new CopyOnWriteArrayList<>();

    private Thread.UncaughtExceptionHandler router;

    public GlobalUncaughtExceptionHandler(NetworkManager networkManager, Context context) {
        d.add(new CrashHandler(context, networkManager));
    }

    /** Installs the router as the default uncaught-exception handler (once). */
    public synchronized void a() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (router != null && current == router) {
            return;
        }
        Thread.UncaughtExceptionHandler newRouter = new UncaughtExceptionRouter((BaseCrashHandler) this);
        // Without a previous handler the exception goes where the JVM would send it: its stack trace on stderr.
        b = current != null ? current : (thread, throwable) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            throwable.printStackTrace();
        };
        router = newRouter;
        Thread.setDefaultUncaughtExceptionHandler(router);
    }

    /** Turns the handler on (installs it) or off (restores the previous default handler). */
    public synchronized void a(boolean enable) {
        if (enable) {
            a();
        } else if (router != null && Thread.getDefaultUncaughtExceptionHandler() == router) {
            Thread.setDefaultUncaughtExceptionHandler(b);
            router = null;
        }
    }
}

/*
 * Static logging facade that gates Android Log output by logLevel. When a MessengerClient sink is
 * set, it also forwards every message to that sink regardless of level. Each forwarded line is
 * prefixed with the current time in milliseconds, a one-letter level and the tag.
 */
package app.common2;

import app.taboola.core.MessengerClient;

import android.os.Bundle;
import android.util.Log;

/**
 * Logger wrapper with additional features
 */
public class Logger {

    /**
     * A message prints only when logLevel is at or below the message's own level, so the default
     * ERROR lets only logError and logException through.
     */
    public static int logLevel = Log.ERROR; // Lower is more verbose: DEBUG < INFO < WARN < ERROR

    public static boolean debugMode = false;
    public static MessengerClient logSink = null;

    //region Update methods

    public static void sendToSink(String level, String tag, String msg) {
        // Example: level "W", tag "x" and msg "hi" at time 1000 give "1000 W/x: hi" followed by a
        // newline.
        String logMessage = System.currentTimeMillis() + " " + level + "/" + tag + ": " + msg + "\n";
        Bundle bundle = new Bundle();
        bundle.putString("LOG_MESSAGE_BUNDLE_KEY", logMessage);
        // 190 is the message code the sink receives along with the bundle; every caller checks
        // that logSink is non-null before reaching here.
        logSink.sendMessage(190, bundle, null);
    }
    //endregion Update methods

    //region Accessors
    public static void setLogLevel(int level) {
        // With debugMode on, the level is clamped to at most DEBUG, so setLogLevel(Log.ERROR)
        // still yields full output; debugMode must be set before this call to have any effect.
        logLevel = debugMode ? Math.min(Log.DEBUG, level) : level;
    }
    //endregion Accessors

    //region Logging
    public static void debug(String tag, String msg) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }
        if (logSink != null) {
            sendToSink("D", tag, msg);
        }
    }

    public static void logException(String tag, String errorMsg, Throwable e) {
        if (logLevel <= Log.ERROR) {
            // Only the exception's message goes to Log, while the sink receives e.toString(),
            // which also names the exception class.
            Log.e(tag, errorMsg + ": " + e.getMessage());
        }
        if (logSink != null) {
            sendToSink("E", tag, errorMsg + " " + e.toString());
        }
    }

    public static void logError(String tag, String msg) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, msg);
        }
        if (logSink != null) {
            sendToSink("E", tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, msg);
        }
        if (logSink != null) {
            sendToSink("W", tag, msg);
        }
    }
    //endregion Logging
}

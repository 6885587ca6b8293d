/*
 * Wraps one private SharedPreferences file that holds the last crash message and trace, generic
 * string preferences, per-site API session ids and a cached maximum widget size. Every accessor
 * reaches the file through the application context, so any Context passed in opens the same file.
 * Per-site values use a base key plus keySuffix(siteName), so site "s1" is stored under the base
 * key followed by "_s1". getApiSession reads a session id together with a matching timestamp key
 * and returns "init" once that timestamp is more than an hour old.
 */
package app.common2;

import android.content.Context;

/**
 * Application shared preferences util/wrapper class.
 */
public class AppPreferences {

    private static final String SHARED_PREFERENCES_KEY = "com.taboola.android.SHARED_PREFERENCES_KEY";
    private static final String API_SESSION_SHARED_PREFS_KEY = "com.taboola.android.API_SESSION_SHARED_PREFS_KEY";
    private static final String API_SESSION_TIMESTAMP_SHARED_PREFS_KEY = "com.taboola.android.API_SESSION_TIMESTAMP_SHARED_PREFS_KEY";
    private static final String MAX_WIDGET_SIZE_SHARED_PREFS_KEY = "com.taboola.android.MAX_WIDGET_SIZE_SHARED_PREFS_KEY";
    /**
     * One hour in milliseconds (60 * 60 * 1000), the age after which getApiSession discards a
     * stored session id.
     */
    private static final long SESSION_OFFSET_TIMEOUT = 3600000L;

    public static final String tag = "g";
    /**
     * Both crash keys are built from tag, giving "g.last_crash_detected_msg" and
     * "g.last_crash_detected_trace", so changing tag moves where crashes are read and written.
     */
    public static final String lastCrashMsgKey = tag + ".last_crash_detected_msg";
    public static final String lastCrashTraceKey = tag + ".last_crash_detected_trace";

    /**
     * Returns the message as the first element and the trace as the second; each is the empty
     * string when nothing was saved. Unlike the generic accessors, it requires a non-null context.
     */
    public static androidx.core.util.Pair<String, String> getLastReportedException(Context context) {
        String crashMsg = context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                .getString(lastCrashMsgKey, "");
        String crashTrace = context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                .getString(lastCrashTraceKey, "");
        return new androidx.core.util.Pair<>(crashMsg, crashTrace);
    }

    public static void saveLastCrash(Context context, String crashMsg, String crashTrace) {
        // commit() writes synchronously, unlike the apply() calls elsewhere, so both values are on
        // disk by the time this method returns.
        context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                .edit().putString(lastCrashMsgKey, crashMsg).commit();
        context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                .edit().putString(lastCrashTraceKey, crashTrace).commit();
    }

    public static void putPreference(Context context, String key, String value) {
        // With a null context the write is a silent no-op, and getPreference likewise falls back
        // to defaultValue.
        if (context == null) return;
        context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        if (context == null) return defaultValue;
        return context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }

    /**
     * Returns "_" + suffix; a null suffix yields "_null".
     */
    public static String keySuffix(String suffix) {
        return "_" + suffix;
    }

    /**
     * Return previously cached api session id.
     *
     * @param context  Context
     * @param siteName Site name to be retrieved
     * @return String api session
     */
    public static String getApiSession(Context context, String siteName) {
        // A missing id defaults to "init", the same value returned after expiry.
        String apiSessionId = getPreference(context, API_SESSION_SHARED_PREFS_KEY + keySuffix(siteName), "init");
        long timeStampMs = 0;
        String key = API_SESSION_TIMESTAMP_SHARED_PREFS_KEY + keySuffix(siteName);
        if (context != null) {
            // Without a context the timestamp stays 0, so the age check below always resets the
            // id.
            timeStampMs = context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).getLong(key, 0);
        }

        // Reset API Session if last update was made more than 1 hour ago
        if (System.currentTimeMillis() > timeStampMs + SESSION_OFFSET_TIMEOUT) {
            // Example: a timestamp of 1,000,000 ms expires once the clock passes 4,600,000 ms; the
            // check is strictly greater, so the id survives at exactly that instant.
            apiSessionId = "init";
        }

        return apiSessionId;
    }

    /**
     * Save api session id to shared preferences.
     *
     * @param context      Context
     * @param apiSessionId Api session id to save
     * @param siteName     Site name to save
     */
    public static void saveApiSession(Context context, String apiSessionId, String siteName) {
        putPreference(context, API_SESSION_SHARED_PREFS_KEY + keySuffix(siteName), apiSessionId);
    }

    /**
     * Returns 0 when the context is null or nothing was cached, and logs the value it read.
     */
    public static int getCachedMaxWidgetSize(Context context) {
        int maxSize = 0;
        if (context != null) {
            maxSize = context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).getInt(MAX_WIDGET_SIZE_SHARED_PREFS_KEY, 0);
        }
        Logger.debug(tag, "getCachedMaxWidgetSize :: Size = " + maxSize);
        return maxSize;
    }

    /**
     * apply() writes asynchronously; a null context skips the write.
     */
    public static void setCachedMaxWidgetSize(Context context, int size) {
        if (context != null) {
            context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).edit().putInt(MAX_WIDGET_SIZE_SHARED_PREFS_KEY, size).apply();
        }
    }

}

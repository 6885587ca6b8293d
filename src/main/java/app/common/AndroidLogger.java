package app.common;

import app.support.LogSink;

public final class AndroidLogger implements LogSink {
    @Override
    public void logError(String message, Throwable exception) {
        if (message == null) {
            v.m.b.g.a("message");
            throw null;
        }
        getCallerTag();
    }

    @Override
    public void logMessage(String message, Object... params) {
        if (message == null) {
            v.m.b.g.a("message");
            throw null;
        }
        if (params == null) {
            v.m.b.g.a("params");
            throw null;
        }
        getCallerTag();
    }

    // Builds a tag from the simple class name of the caller.
    public final String getCallerTag() {
        // Frame 0 is this method and frame 1 the logging method, so frame 3 is two calls above the
        // logError or logMessage call.
        StackTraceElement[] stackTraceElements = (new Exception()).getStackTrace();
        // With fewer than 4 frames there is no such caller, so the class's own tag is used.
        if (stackTraceElements.length < 4) {
            return TAG;
        } else {
            StackTraceElement caller = stackTraceElements[3];
            v.m.b.g.a(caller, "stackTrace[3]");
            String tag = caller.getClassName();
            return (String)(tag.substring(v.q.h.a(tag, '.', 0, false, 6) == -1 ? 0 : v.q.h.a(tag, '.', 0, false, 6) + 1, v.q.h.a(tag, '$', 0, false, 6) == -1 ? tag.length() : v.q.h.a(tag, '$', 0, false, 6)));
        }
    }

    /**
     * Always "AndroidLogger": getSimpleName of this class, with no package.
     */
    public static final String TAG;

    static {
        String simpleName = (AndroidLogger.class).getSimpleName();
        v.m.b.g.a((Object) simpleName, "AndroidLogger::class.java.simpleName");
        TAG = simpleName;
    }
}

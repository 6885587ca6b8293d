package app.common;

import app.support.Logger;

public final class AndroidLogger implements Logger.LogSink {
    @Override
    public void logError(String message, Throwable exception) {
        if (message == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        }
        getCallerTag();
    }

    @Override
    public void logMessage(String message, Object... params) {
        if (message == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        }
        if (params == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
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
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(caller, "stackTrace[3]");
            String tag = caller.getClassName();
            return (String)(tag.substring(tag.lastIndexOf('.') == -1 ? 0 : tag.lastIndexOf('.') + 1, tag.indexOf('$') == -1 ? tag.length() : tag.indexOf('$')));
        }
    }

    /**
     * Always "AndroidLogger": getSimpleName of this class, with no package.
     */
    public static final String TAG;

    static {
        String simpleName = (AndroidLogger.class).getSimpleName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) simpleName, "AndroidLogger::class.java.simpleName");
        TAG = simpleName;
    }
}

/*
 * Routes messages and throwables through a replaceable static LogSink, initially a no-op;
 * logThrowable ensures a non-null message before delegating.
 */
package app.support;

import java.util.Arrays;

public final class Logger {

  /** Receives the messages and errors passed to {@link Logger}. */
  public interface LogSink {

    void logMessage(String string, Object... args);

    void logError(String string, Throwable throwable);
  }

  /**
   * Every caller shares this instance, and every instance writes to the same static sink.
   */
  public static final Logger INSTANCE = new Logger();

  // A default log sink that does nothing for log messages
  public static LogSink sink = new NoOpLogSink();

  public final void log(String message, Object... params) {
    if (message == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
      throw null;
    }

    if (params == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
      throw null;
    }
    // The sink receives a copy of params, so it cannot alter the caller's array.
    sink.logMessage(message, Arrays.copyOf(params, params.length));
  }

  public final void logThrowable(Throwable throwable) {
    if (throwable == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
      throw null;
    }

    // Falls back from localized, to plain, to empty: a Throwable with no message logs "".
    String msg = throwable.getLocalizedMessage();
    if (msg == null) {
      msg = throwable.getMessage();
    }
    if (msg == null) {
      msg = "";
    }

    sink.logError(msg, throwable);
  }
}

/*
 * Log sink that discards everything after rejecting null messages and argument arrays; the
 * throwable given to logError is not checked.
 */
package app.support;

public final class NoOpLogSink implements Logger.LogSink {

  @Override
  public void logMessage(String message, Object... args) {
    // A null argument fails with an exception naming the parameter.
    if (message == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
      throw null;
    }

    if (args == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "params");
      throw null;
    }
  }

  @Override
  public void logError(String message, Throwable throwable) {
    if (message == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
      throw null;
    }
  }
}

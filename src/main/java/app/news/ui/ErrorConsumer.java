/*
 * A singleton consumer that discards every non-null Throwable it receives. A null item makes
 * Kotlin's parameter check throw.
 */
package app.news.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer<T> implements Consumer {
  public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

  @Override
  public void accept(Object obj) {
    Throwable th = (Throwable) obj;
    if (th == null) {
      Intrinsics.checkNotNullParameter(th, "it");
      throw null;
    }
  }
}

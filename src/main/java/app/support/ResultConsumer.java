/*
 * Adapts a Kotlin function to an RxJava Consumer, discarding its result.
 */
package app.support;

public final class ResultConsumer implements io.reactivex.functions.Consumer {

  public final kotlin.jvm.functions.Function1 function;

  public ResultConsumer(kotlin.jvm.functions.Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    // Throws if the function returns null.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
  }
}

/*
 * Function reference bound to a Logger's logThrowable, so any Kotlin Function1 consumer can
 * forward throwables to that logger.
 */
package app.support;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class ThrowableLogConsumer extends FunctionReference
    implements Function1 {

  @Override
  public Object invoke(Object value) {
    // Any argument that is not a Throwable throws ClassCastException here; null is rejected below.
    Throwable throwable = (Throwable) value;
    if (throwable == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "p1");
      throw null;
    } else {
      ((Logger) this.receiver).logThrowable(throwable);
      return kotlin.Unit.INSTANCE;
    }
  }

  @Override
  public final String getName() {
    // These three members report the target method's name, owner class and JVM signature for
    // Kotlin reflection.
    return "logThrowable";
  }

  @Override
  public final kotlin.reflect.KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(Logger.class);
  }

  @Override
  public final String getSignature() {
    return "logThrowable(Ljava/lang/Throwable;)V";
  }

  public ThrowableLogConsumer(Logger logger) {
    // Arity 1, with the logger as bound receiver.
    super(1, logger);
  }
}

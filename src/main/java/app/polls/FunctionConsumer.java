/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so the function-reference callbacks can be
 * passed to subscribe.
 */
package app.polls;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer<Object> {
    public final Function1 function;

    @Override
    public final void accept(Object value) {
        // checkExpressionValueIsNotNull throws IllegalStateException if the function returns null.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }
}

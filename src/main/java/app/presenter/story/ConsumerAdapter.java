/*
 * Lets a Kotlin Function1 act as an RxJava Consumer. accept passes each value to the function and
 * discards the result, but throws if that result is null.
 */
package app.presenter.story;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ConsumerAdapter implements Consumer {

    public final Function1 function;

    public ConsumerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}

/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer. accept passes the value to the
 * function and throws if it returns null; ProfilePresenter wraps both sign-up handlers in it.
 */
package app.presenter.profile;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter implements Consumer {
    public final Function1 function;

    public ConsumerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}

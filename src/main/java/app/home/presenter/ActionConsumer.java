/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so that each accepted value is
 * passed to the function and its result dropped.
 */
package app.home.presenter;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer {
    public final Function1 function;

    public ActionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        this.function.invoke(o);
    }
}

/*
 * Adapts a Kotlin one-argument function to an Rx Consumer: each value is passed to the function,
 * and its result must be non-null or the check throws.
 */
package app.presenter.story;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 function;

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }

    public FunctionConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }
}

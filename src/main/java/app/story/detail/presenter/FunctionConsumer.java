package app.story.detail.presenter;

/**
 * Lets an adapter act as a subscriber callback. The adapter's result is never returned.
 */
public final class FunctionConsumer implements io.reactivex.functions.Consumer<Object> {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        Object result = this.function.invoke(o);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}

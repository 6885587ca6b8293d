package app.home.presenter;

// Adapts a one-argument function to a consumer callback.
public final class Function1ConsumerAlt implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public Function1ConsumerAlt(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Same as Function1Consumer: the function's return value is dropped.
        function.invoke(value);
    }
}

package app.home.presenter;

// Adapts a one-argument function to a consumer callback.
public final class Function1Consumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 function;

    public Function1Consumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Any return value of the function is dropped.
        function.invoke(value);
    }
}

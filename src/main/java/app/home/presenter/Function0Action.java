package app.home.presenter;

// Adapts a no-argument function to a completion callback.
public final class Function0Action implements io.reactivex.functions.Action {
    public final kotlin.jvm.functions.Function0 callback;

    public Function0Action(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The callback's return value is discarded.
        this.callback.invoke();
    }
}

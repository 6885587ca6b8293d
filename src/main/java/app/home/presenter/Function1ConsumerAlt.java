package app.home.presenter;

// Adapts a one-argument function to a consumer callback.
public final class Function1ConsumerAlt implements t.c.x.c {
    public final v.m.a.l function;

    public Function1ConsumerAlt(v.m.a.l function) {
        this.function = function;
    }

    @Override
    public final void a(Object value) {
        // Same as Function1Consumer: the function's return value is dropped.
        function.a(value);
    }
}

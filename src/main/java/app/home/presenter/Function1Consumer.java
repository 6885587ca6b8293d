package app.home.presenter;

// Adapts a one-argument function to a consumer callback.
public final class Function1Consumer implements t.c.x.c {
    public final v.m.a.l function;

    public Function1Consumer(v.m.a.l function) {
        this.function = function;
    }

    @Override
    public final void a(Object value) {
        // Any return value of the function is dropped.
        function.a(value);
    }
}

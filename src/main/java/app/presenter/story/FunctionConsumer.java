package app.presenter.story;

/**
 * Runs the wrapped function on each item and returns nothing from it.
 */
public final class FunctionConsumer implements t.c.x.c {
    public final v.m.a.l function;

    @Override
    public final void a(Object obj) {
        v.m.b.g.a(this.function.a(obj), "invoke(...)");
    }

    public FunctionConsumer(v.m.a.l function) {
        this.function = function;
    }
}

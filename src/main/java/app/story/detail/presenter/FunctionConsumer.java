package app.story.detail.presenter;

/**
 * Lets an adapter act as a subscriber callback. The adapter's result is never returned.
 */
public final class FunctionConsumer implements t.c.x.c {
    public final v.m.a.l function;

    public FunctionConsumer(v.m.a.l function) {
        this.function = function;
    }

    @Override
    public final void a(Object o) {
        Object result = this.function.a(o);
        v.m.b.g.a(result, "invoke(...)");
    }
}

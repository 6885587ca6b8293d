package app.story.presenter;

/**
 * Adapts a one-argument function to a reactive consumer.
 */
public final class VideoFunctionConsumer implements t.c.x.c {
    public final v.m.a.l function;

    public VideoFunctionConsumer(v.m.a.l oneArgFunction) {
        this.function = oneArgFunction;
    }

    /**
     * Passes the emitted item or error to the wrapped function. The result is not used.
     */
    @Override
    public final void a(Object o) {
        Object invoke = this.function.a(o);
        v.m.b.g.a(invoke, "invoke(...)");
    }
}

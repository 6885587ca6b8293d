package app.story.presenter;

/**
 * Adapts a bound presenter callback to the subscriber callback type used by the story use cases.
 */
public final class StoryConsumer implements t.c.x.c {
    public final v.m.a.l function;

    public StoryConsumer(v.m.a.l function) {
        this.function = function;
    }

    @Override // t.c.x.c
    public final void a(Object value) {
        // The function's result goes only to the check below; nothing is returned to the caller.
        Object obj = this.function.a(value);
        v.m.b.g.a(obj, "invoke(...)");
    }
}

package app.story.detail.presenter;

import t.c.x.c;
import v.m.a.l;
import app.util.jvm.g;

/**
 * Forwards each emitted value to the wrapped function; the function's return value is not used
 * further.
 */
public final class ConsumerAdapter implements c {
    public final l function;

    public ConsumerAdapter(l lVar) {
        this.function = lVar;
    }

    @Override
    public final void a(Object obj) {
        l lVar = this.function;
        g.a(lVar.a(obj), "invoke(...)");
    }
}

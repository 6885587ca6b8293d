package app.data.network;

/**
 * Adapts a v.m.a.l function to t.c.x.d, forwarding the value and the result unchanged.
 */
public final class FunctionApiMapper implements t.c.x.d {
    public final v.m.a.l function;

    public FunctionApiMapper(v.m.a.l function) {
        this.function = function;
    }

    @Override
    public final Object a(Object obj) {
        Object invoke = this.function.a(obj);
        return invoke;
    }
}

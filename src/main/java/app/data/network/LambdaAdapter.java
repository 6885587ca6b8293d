package app.data.network;

public final class LambdaAdapter implements t.c.x.d {

    public final v.m.a.l function;

    /**
     * Passes input straight to function and returns its result, with no null check of its own.
     */
    public LambdaAdapter(v.m.a.l function) {
        this.function = function;
    }

    @Override
    public final Object a(Object func) {
        return function.a(func);
    }
}

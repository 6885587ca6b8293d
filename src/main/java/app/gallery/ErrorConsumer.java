package app.gallery;

public final class ErrorConsumer<T> implements t.c.x.c {
    /**
     * A non-null Throwable is ignored; only a null value throws.
     */
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void a(Object obj) {
        Throwable th = (Throwable) obj;
        if (th != null) {
            return;
        }
        v.m.b.g.a("it");
        throw null;
    }
}

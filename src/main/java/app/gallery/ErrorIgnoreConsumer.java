package app.gallery;

public final class ErrorIgnoreConsumer<T> implements t.c.x.c {
    public static final ErrorIgnoreConsumer INSTANCE = new ErrorIgnoreConsumer<>();

    /**
     * A non-null Throwable is dropped silently; only null ends in a throw.
     */
    @Override
    public void a(Object obj) {
        if (((Throwable) obj) == null) {
            v.m.b.g.a("it");
            throw null;
        }
    }
}

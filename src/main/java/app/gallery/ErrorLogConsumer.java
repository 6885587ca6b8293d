package app.gallery;

public final class ErrorLogConsumer<T> implements t.c.x.c {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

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

package app.story.detail.presenter;

/**
 * Shared, stateless error handler for the delayed refresh. It prints the stack trace, and a null
 * throwable ends in an exception.
 */
public final class ErrorLogConsumer<T> implements t.c.x.c {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            th.printStackTrace();
        } else {
            v.m.b.g.a("t");
            throw null;
        }
    }
}

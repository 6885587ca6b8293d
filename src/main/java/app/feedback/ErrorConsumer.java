package app.feedback;

import app.util.jvm.g;

/**
 * Error handler for the feedback bus subscription. A null error throws a NullPointerException; any
 * other error is ignored.
 */
public final class ErrorConsumer<T> implements t.c.x.c {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void a(Object o) {
        Throwable it = (Throwable)o;
        if (it == null) {
            g.a("it");
            throw null;
        }
    }
}

package app.presenter.story;

public final class StackTraceConsumer<T> implements t.c.x.c {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer();

    /**
     * Failure handler for the related stories request. It only prints the stack trace, and the
     * view is not told.
     */
    @Override
    public void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            throwable.printStackTrace();
        } else {
            v.m.b.g.a("it");
            throw null;
        }
    }
}

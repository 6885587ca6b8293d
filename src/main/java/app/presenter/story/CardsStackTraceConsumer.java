package app.presenter.story;

public final class CardsStackTraceConsumer<T> implements t.c.x.c {
    public static final CardsStackTraceConsumer INSTANCE = new CardsStackTraceConsumer();

    /**
     * Failure handler that only prints the stack trace. A null error ends in throw null.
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

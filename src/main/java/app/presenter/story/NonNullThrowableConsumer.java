package app.presenter.story;

public final class NonNullThrowableConsumer<T> implements t.c.x.c {
    public static final NonNullThrowableConsumer INSTANCE = new NonNullThrowableConsumer();

    /**
     * Ignores a non-null error. A null error ends in throw null.
     */
    @Override
    public void a(Object obj) {
        if ((Throwable) obj == null) {
            v.m.b.g.a("it");
            throw null;
        }
    }
}

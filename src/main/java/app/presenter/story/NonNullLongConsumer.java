package app.presenter.story;

public final class NonNullLongConsumer<T> implements t.c.x.c {
    public static final NonNullLongConsumer INSTANCE = new NonNullLongConsumer();

    /**
     * Does nothing with a non-null value. A null value ends in throw null.
     */
    @Override
    public void a(Object obj) {
        if ((Long) obj == null) {
            v.m.b.g.a("it");
            throw null;
        }
    }
}

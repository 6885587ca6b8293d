package app.home;

import app.util.jvm.g;

public final class StoryErrorConsumer<T> implements t.c.x.c {
    public static final StoryErrorConsumer INSTANCE = new StoryErrorConsumer<>();

    public StoryErrorConsumer() {
    }

    /**
     * Errors are dropped without logging; only a null argument is rejected.
     */
    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        if (th == null) {
            g.a("it");
            throw null;
        }
    }
}

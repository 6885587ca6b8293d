package app.presenter.story;

import app.support.Logger;

public final class BrightcoveErrorConsumer<T> implements t.c.x.c {
    public static final BrightcoveErrorConsumer INSTANCE = new BrightcoveErrorConsumer();

    /**
     * Logs a failed event send together with its stack trace. A null error ends in throw null.
     */
    @Override
    public void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            Logger.INSTANCE.log("error sending brightcove event");
            throwable.printStackTrace();
            return;
        }
        v.m.b.g.a("it");
        throw null;
    }
}

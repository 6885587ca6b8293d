package app.home.presenter;

// Adapts a no-argument function to a completion callback.
public final class Function0Action implements t.c.x.a_2 {
    public final v.m.a.a_2 callback;

    public Function0Action(v.m.a.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The callback's return value is discarded.
        this.callback.a();
    }
}

package app.data.network;

import com.jalralio.data.retrofit.models.ShowsWrapperResponse;

public final class ShowsWrapperMapper<T, R> implements t.c.x.d<T, R> {
    /**
     * Stateless, so the single instance built in the static block is shared.
     */
    public static final ShowsWrapperMapper INSTANCE;

    @Override
    public final Object a(Object it) {
        if (it == null) {
            v.m.b.g.a("it");
            throw null;
        } else {
            // Input must be a ShowsWrapperResponse, or the cast throws ClassCastException.
            return ((ShowsWrapperResponse)it).toShowsWrapper();
        }
    }

    static {
        ShowsWrapperMapper instance = new ShowsWrapperMapper();
        INSTANCE = instance;
    }
}

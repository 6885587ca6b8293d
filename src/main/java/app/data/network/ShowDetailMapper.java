package app.data.network;

import com.jalralio.data.retrofit.models.ShowDetailWrapperResponse;

/**
 * It is stateless, so one shared INSTANCE serves every call. Null input throws instead of mapping.
 */
public final class ShowDetailMapper<T, R> implements t.c.x.d<T, R> {
    public static final ShowDetailMapper INSTANCE = new ShowDetailMapper();

    @Override
    public Object a(Object func) {
        ShowDetailWrapperResponse it = (ShowDetailWrapperResponse) func;
        if (it != null) {
            return it.toShowDetail();
        }
        v.m.b.g.a("it");
        throw null;
    }

    public ShowDetailMapper() {
        super();
    }
}

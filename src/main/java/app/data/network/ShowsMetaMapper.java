package app.data.network;

import com.jalralio.data.retrofit.models.ShowsMetaWrapperResponse;

/**
 * It is stateless, so one shared INSTANCE serves every call. Null input throws instead of mapping.
 */
public final class ShowsMetaMapper<T, R> implements t.c.x.d<T, R> {
    public static final ShowsMetaMapper INSTANCE = new ShowsMetaMapper();

    @Override
    public Object a(Object func) {
        ShowsMetaWrapperResponse it = (ShowsMetaWrapperResponse) func;
        if (it != null) {
            return it.toShowMetaWrapper();
        }
        v.m.b.g.a("it");
        throw null;
    }

    public ShowsMetaMapper() {
        super();
    }
}

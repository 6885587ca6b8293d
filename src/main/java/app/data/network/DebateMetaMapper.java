package app.data.network;

import com.jalralio.data.retrofit.models.DebateMetaWrapperResponse;

/**
 * It is stateless, so one shared INSTANCE serves every call. Null input throws instead of mapping.
 */
public final class DebateMetaMapper<T, R> implements t.c.x.d<T, R> {

    public static final DebateMetaMapper INSTANCE = new DebateMetaMapper();

    @Override
    public Object a(Object func) {
        DebateMetaWrapperResponse it = (DebateMetaWrapperResponse) func;
        if (it != null) {
            return it.toDebatesMeta();
        }
        v.m.b.g.a("it");
        throw null;
    }

    public DebateMetaMapper() {
        super();
    }
}

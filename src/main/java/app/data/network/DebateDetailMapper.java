package app.data.network;

import com.jalralio.data.retrofit.models.DebateDetailWrapperResponse;

/**
 * It is stateless, so one shared INSTANCE serves every call. Null input throws.
 */
public final class DebateDetailMapper<T, R> implements t.c.x.d<T, R> {

    public static final DebateDetailMapper INSTANCE = new DebateDetailMapper();

    @Override
    public Object a(Object func) {
        DebateDetailWrapperResponse it = (DebateDetailWrapperResponse) func;
        if (it != null) {
            return it.toDebateDetail();
        }
        v.m.b.g.a("it");
        throw null;
    }
}

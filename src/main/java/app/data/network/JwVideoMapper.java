package app.data.network;

import app.errors.AppException;

import com.jalralio.data.retrofit.models.JwVideoResponse;

public final class JwVideoMapper<T, R> implements t.c.x.d {
    public static final JwVideoMapper INSTANCE = new JwVideoMapper();

    @Override
    public Object a(Object func) {
        z.n response = (z.n) func;
        if (response != null) {
            JwVideoResponse responseBody = (JwVideoResponse) response.b;
            // A null body yields an AppException with a fixed message. The error body is never
            // read.
            if (responseBody != null) {
                return t.c.p.a(responseBody.toJwPlaylist());
            }
            return t.c.p.a(new AppException("Something went wrong"));
        }
        v.m.b.g.a("response");
        throw null;
    }
}

package app.data.network;

import app.errors.AppException;

import com.jalralio.data.retrofit.models.CoronaWidgetResponse;

public final class CoronaWidgetMapper<T, R> implements t.c.x.d {

    public static final CoronaWidgetMapper INSTANCE = new CoronaWidgetMapper();

    @Override
    public Object a(Object func) {
        z.n response = (z.n) func;
        if (response != null) {
            // A null body yields an AppException with a fixed message. Neither the error body nor
            // any status field is read.
            CoronaWidgetResponse responseBody = (CoronaWidgetResponse) response.b;
            if (responseBody != null) {
                return t.c.p.a(responseBody.toCoronaWidget());
            }
            return t.c.p.a(new AppException("Something went wrong"));
        }
        v.m.b.g.a("response");
        throw null;
    }
}

package app.data.network;

import app.errors.AppException;

import com.jalralio.data.retrofit.models.ApiResponseWrapper;

public class BaseRepository {

    public final a.f.f.k gson;

    // Turns an API response into its data, or into an error carrying the API's error message.
    public final <T> t.c.p<T> handleResponse(z.n<ApiResponseWrapper<T>> response) {
        if (response != null) {
            ApiResponseWrapper<T> responseBody = response.b;
            if (responseBody != null) {
                t.c.p single;
                ApiResponseWrapper<T> body = responseBody;
                // When a body is present, getStatus() alone decides the outcome: true yields
                // getData(), and false yields an AppException carrying getError().
                if (body.getStatus()) {
                    single = t.c.p.a(body.getData());
                    v.m.b.g.a(single, "Single.just(responseBody.data)");
                } else {
                    single = t.c.p.a(new AppException(body.getError()));
                    v.m.b.g.a(single, "Single.error(RepublicApi\u2026tion(responseBody.error))");
                }
                return single;
            }
            // Without a body, an error message read from errorString into an ApiResponseWrapper
            // takes precedence. Otherwise the raw errorString becomes the message.
            w.h0 errorBody = response.c;
            String errorString = errorBody != null ? errorBody.d() : null;
            ApiResponseWrapper errorWrapper = gson.a(errorString, ApiResponseWrapper.class);
            String errorMessage = errorWrapper != null ? errorWrapper.getError() : null;
            if (errorMessage != null) {
                errorString = errorMessage;
            }
            t.c.p<T> errorSingle = t.c.p.a(new AppException(errorString));
            v.m.b.g.a(errorSingle, "Single.error(RepublicApi\u2026er.error ?: errorString))");
            return errorSingle;
        }
        v.m.b.g.a("response");
        throw null;
    }

    /**
     * gson is required, and subclasses depend on this check running before their own.
     */
    public BaseRepository(a.f.f.k gson) {
        if (gson != null) {
            this.gson = gson;
        } else {
            v.m.b.g.a("gson");
            throw null;
        }
    }
}

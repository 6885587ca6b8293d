/*
 * Stateless singleton function that turns a Retrofit response with a JwVideoResponse body into a
 * Single of the playlist from toJwPlaylist. A null body, which Retrofit gives for any non-success
 * status, becomes a generic AppException. No status flag or error body is inspected.
 */
package app.data.network;

import app.errors.AppException;

import com.jalralio.data.retrofit.models.JwVideoResponse;

public final class JwVideoMapper<T, R> implements io.reactivex.functions.Function {
    public static final JwVideoMapper INSTANCE = new JwVideoMapper();

    @Override
    public Object apply(Object func) {
        retrofit2.Response response = (retrofit2.Response) func;
        if (response != null) {
            JwVideoResponse responseBody = (JwVideoResponse) response.body();
            if (responseBody != null) {
                return io.reactivex.Single.just(responseBody.toJwPlaylist());
            }
            return io.reactivex.Single.error(new AppException("Something went wrong"));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        throw null;
    }
}

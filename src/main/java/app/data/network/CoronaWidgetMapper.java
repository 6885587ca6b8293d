/*
 * Stateless singleton RxJava function that turns a Retrofit response holding a
 * CoronaWidgetResponse into a Single of the widget from toCoronaWidget. Unlike handleResponse, it
 * checks no status flag and reads no error body. Any null body, including every non-success HTTP
 * status, becomes AppException("Something went wrong").
 */
package app.data.network;

import app.errors.AppException;

import com.jalralio.data.retrofit.models.CoronaWidgetResponse;

public final class CoronaWidgetMapper<T, R> implements io.reactivex.functions.Function {

    public static final CoronaWidgetMapper INSTANCE = new CoronaWidgetMapper();

    @Override
    public Object apply(Object func) {
        retrofit2.Response response = (retrofit2.Response) func;
        if (response != null) {
            CoronaWidgetResponse responseBody = (CoronaWidgetResponse) response.body();
            if (responseBody != null) {
                return io.reactivex.Single.just(responseBody.toCoronaWidget());
            }
            return io.reactivex.Single.error(new AppException("Something went wrong"));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        throw null;
    }
}

/*
 * Base class for the repositories in this package. It holds the Gson instance they share and the
 * common step that unwraps responses. handleResponse turns a Retrofit response of
 * ApiResponseWrapper into an RxJava Single that carries either the data or an AppException whose
 * message comes from the API.
 */
package app.data.network;

import app.errors.AppException;

import com.jalralio.data.retrofit.models.ApiResponseWrapper;

public class BaseRepository {

    /**
     * Within this class it is used only to parse error bodies back into an ApiResponseWrapper.
     */
    public final com.google.gson.Gson gson;

    // Turns an API response into its data, or into an error carrying the API's error message.
    // Reading the error body may throw IOException, which propagates unchecked.
    @lombok.SneakyThrows
    public final <T> io.reactivex.Single<T> handleResponse(retrofit2.Response<ApiResponseWrapper<T>> response) {
        if (response != null) {
            ApiResponseWrapper<T> responseBody = response.body();
            // Retrofit gives a non-null body only for a successful HTTP response. The wrapper's
            // status flag then decides between emitting the data and emitting the body's error
            // text.
            if (responseBody != null) {
                io.reactivex.Single single;
                ApiResponseWrapper<T> body = responseBody;
                if (body.getStatus()) {
                    single = io.reactivex.Single.just(body.getData());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.just(responseBody.data)");
                } else {
                    single = io.reactivex.Single.error(new AppException(body.getError()));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.error(RepublicApi\u2026tion(responseBody.error))");
                }
                return single;
            }
            // With no parsed body, the raw error body is parsed as an ApiResponseWrapper. Its
            // error field is used when present; otherwise the raw text becomes the message. For
            // example, an error body {"error":"Invalid OTP"} gives AppException("Invalid OTP").
            // With no error body, errorString stays null, Gson returns null for null input, and
            // the exception's message is null.
            okhttp3.ResponseBody errorBody = response.errorBody();
            String errorString = errorBody != null ? errorBody.string() : null;
            ApiResponseWrapper errorWrapper = gson.fromJson(errorString, ApiResponseWrapper.class);
            String errorMessage = errorWrapper != null ? errorWrapper.getError() : null;
            if (errorMessage != null) {
                errorString = errorMessage;
            }
            io.reactivex.Single<T> errorSingle = io.reactivex.Single.error(new AppException(errorString));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorSingle, "Single.error(RepublicApi\u2026er.error ?: errorString))");
            return errorSingle;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        throw null;
    }

    public BaseRepository(com.google.gson.Gson gson) {
        if (gson != null) {
            this.gson = gson;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
            throw null;
        }
    }
}

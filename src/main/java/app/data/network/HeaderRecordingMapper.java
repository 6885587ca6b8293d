/*
 * RxJava Function that maps a Retrofit response through AuthRepository, first storing the API
 * token found in the response headers.
 */
package app.data.network;

public final class HeaderRecordingMapper<T, R> implements io.reactivex.functions.Function {
    public final AuthRepository headerRecorder;

    @Override
    public final Object apply(Object it) {
        AuthRepository recorder;
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            retrofit2.Response response = (retrofit2.Response) it;
            recorder = this.headerRecorder;
            okhttp3.Headers headers = response.headers();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headers, "it.headers()");
            // Saving the token comes before handleResponse, so the headers are recorded even when
            // handleResponse then throws.
            AuthRepository.saveApiToken(recorder, headers);
            recorder = this.headerRecorder;
            // The field is read again here and is the same repository used above.
            return recorder.handleResponse(response);
        }
    }

    public HeaderRecordingMapper(AuthRepository headerRecorder) {
        this.headerRecorder = headerRecorder;
    }
}

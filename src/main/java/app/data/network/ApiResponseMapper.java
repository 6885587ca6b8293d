/*
 * Adapts RetrofitAnalyticsRepository's response handling into an RxJava Function, so a stream of
 * Retrofit responses can be mapped through it.
 */
package app.data.network;

public final class ApiResponseMapper<T, R> implements io.reactivex.functions.Function {
    public final RetrofitAnalyticsRepository apiRepository;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // Input that is not a retrofit2.Response fails here with ClassCastException.
            return this.apiRepository.handleResponse((retrofit2.Response) it);
        }
    }

    public ApiResponseMapper(RetrofitAnalyticsRepository apiRepository) {
        super();
        this.apiRepository = apiRepository;
    }
}

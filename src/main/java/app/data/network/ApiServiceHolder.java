/*
 * Wraps one RetrofitServiceProvider in a final field. A null provider is rejected at construction
 * by a null check that names the parameter.
 */
package app.data.network;

public final class ApiServiceHolder {

    public final RetrofitServiceProvider apiService;

    public ApiServiceHolder(RetrofitServiceProvider retrofitApiService) {
        if (retrofitApiService != null) {
            this.apiService = retrofitApiService;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitApiService, "retrofitApiService");
            throw null;
        }
    }
}

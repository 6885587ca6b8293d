/*
 * Repository for notification entities that keeps a RetrofitServiceProvider and passes Gson to
 * BaseRepository. ApiResponseMapper uses its inherited handleResponse to map Retrofit responses.
 */
package app.data.network;

import app.gateways.NotificationEntityGateway;

public final class RetrofitAnalyticsRepository extends BaseRepository implements NotificationEntityGateway {
    public final RetrofitServiceProvider apiService;

    public RetrofitAnalyticsRepository(RetrofitServiceProvider retrofitApiService, com.google.gson.Gson gson) {
        // super(gson) runs before the null checks, so BaseRepository receives gson before this
        // constructor validates it.
        super(gson);
        if (retrofitApiService == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitApiService, "retrofitApiService");
            throw null;
        } else if (gson == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
            throw null;
        } else {
            this.apiService = retrofitApiService;
        }
    }
}

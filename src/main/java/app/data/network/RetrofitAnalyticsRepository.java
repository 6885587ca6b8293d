package app.data.network;

import app.gateways.NotificationEntityGateway;

public final class RetrofitAnalyticsRepository extends BaseRepository implements NotificationEntityGateway {
    public final RetrofitServiceProvider apiService;

    /**
     * super(gson) must run first, so a null gson reaches BaseRepository before these checks throw.
     */
    public RetrofitAnalyticsRepository(RetrofitServiceProvider retrofitApiService, a.f.f.k gson) {
        super(gson);
        if (retrofitApiService == null) {
            v.m.b.g.a("retrofitApiService");
            throw null;
        } else if (gson == null) {
            v.m.b.g.a("gson");
            throw null;
        } else {
            this.apiService = retrofitApiService;
        }
    }
}

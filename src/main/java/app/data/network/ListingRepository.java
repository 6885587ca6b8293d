package app.data.network;

import app.cache.CacheRequestFactory;
import app.gateways.StoriesEntityGateway;

public final class ListingRepository extends BaseRepository implements StoriesEntityGateway {

    public final RetrofitServiceProvider apiService;

    public final CacheRequestFactory cache;

    /**
     * All three arguments are required, and the first null found ends construction.
     * BaseRepository's constructor already rejects a null gson before these checks run.
     */
    public ListingRepository(RetrofitServiceProvider retrofitApiService, CacheRequestFactory republicCache, a.f.f.k gson) {
        super(gson);
        if (retrofitApiService != null) {
            if (republicCache != null) {
                if (gson == null) {
                    v.m.b.g.a("gson");
                    throw null;
                }
                this.apiService = retrofitApiService;
                this.cache = republicCache;
            } else {
                v.m.b.g.a("republicCache");
                throw null;
            }
        } else {
            v.m.b.g.a("retrofitApiService");
            throw null;
        }
    }
}

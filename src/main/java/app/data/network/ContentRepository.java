package app.data.network;

import app.cache.CacheRequestFactory;
import app.gateways.ShowEntityGateway;

public final class ContentRepository extends BaseRepository implements ShowEntityGateway {

    public final RetrofitServiceProvider apiService;

    public final CacheRequestFactory cache;

    /**
     * All three arguments are required, and the first null found ends construction.
     * BaseRepository's constructor already rejects a null gson before these checks run.
     */
    public ContentRepository(RetrofitServiceProvider retrofitApiService, CacheRequestFactory republicCache, a.f.f.k gson) {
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

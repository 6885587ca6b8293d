package app.data.network;

import app.cache.CacheRequestFactory;
import app.gateways.PollEntityGateway;

/**
 * Combines the API service with the news cache. All three constructor arguments are required.
 */
public final class CachedApiRepository extends BaseRepository implements PollEntityGateway {
    public final RetrofitServiceProvider apiService;
    public final CacheRequestFactory newsCache;

    public CachedApiRepository(RetrofitServiceProvider retrofitApiService, CacheRequestFactory newsCache, a.f.f.k gson) {
        // super(gson) runs before any check. The checks then throw on the first null:
        // retrofitApiService, then newsCache, then gson.
        super(gson);
        if (retrofitApiService == null) {
            v.m.b.g.a("retrofitApiService");
            throw null;
        } else if (newsCache == null) {
            v.m.b.g.a("newsCache");
            throw null;
        } else if (gson == null) {
            v.m.b.g.a("gson");
            throw null;
        } else {
            this.apiService = retrofitApiService;
            this.newsCache = newsCache;
        }
    }

}

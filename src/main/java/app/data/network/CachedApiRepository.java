/*
 * Repository for poll entities that keeps a RetrofitServiceProvider and a CacheRequestFactory and
 * hands Gson to BaseRepository. CachedResponseMapper and IndexedResponseMapper call its inherited
 * handleResponse to turn Retrofit responses into results.
 */
package app.data.network;

import app.cache.CacheRequestFactory;
import app.gateways.PollEntityGateway;

public final class CachedApiRepository extends BaseRepository implements PollEntityGateway {
    public final RetrofitServiceProvider apiService;
    public final CacheRequestFactory newsCache;

    public CachedApiRepository(RetrofitServiceProvider retrofitApiService, CacheRequestFactory newsCache, com.google.gson.Gson gson) {
        // super(gson) must run before the null checks, so a null gson reaches BaseRepository
        // before this constructor rejects it.
        super(gson);
        if (retrofitApiService == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitApiService, "retrofitApiService");
            throw null;
        } else if (newsCache == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsCache, "newsCache");
            throw null;
        } else if (gson == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
            throw null;
        } else {
            this.apiService = retrofitApiService;
            this.newsCache = newsCache;
        }
    }

}

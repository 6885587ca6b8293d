/*
 * Implements StoriesEntityGateway and holds the API service and the request cache factory,
 * alongside the Gson and response unwrapping inherited from BaseRepository. Construction needs all
 * three arguments. super(gson) runs before the local checks, so a null gson fails in
 * BaseRepository first; the service and cache are then checked in that order.
 */
package app.data.network;

import app.cache.CacheRequestFactory;
import app.gateways.StoriesEntityGateway;

public final class ListingRepository extends BaseRepository implements StoriesEntityGateway {

    public final RetrofitServiceProvider apiService;

    public final CacheRequestFactory cache;

    public ListingRepository(RetrofitServiceProvider retrofitApiService, CacheRequestFactory republicCache, com.google.gson.Gson gson) {
        super(gson);
        if (retrofitApiService != null) {
            if (republicCache != null) {
                if (gson == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
                    throw null;
                }
                this.apiService = retrofitApiService;
                this.cache = republicCache;
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(republicCache, "republicCache");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitApiService, "retrofitApiService");
            throw null;
        }
    }
}

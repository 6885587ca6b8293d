/*
 * Singleton RxJava Function that converts a HeroShowsChannelsWrapperResponse into its shows
 * wrapper by calling toShowsWrapper. It has no instance state, so the single INSTANCE can serve
 * any number of streams.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.HeroShowsChannelsWrapperResponse;

public final class HeroShowsMapper<T, R> implements io.reactivex.functions.Function {
    public static final HeroShowsMapper INSTANCE;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return ((HeroShowsChannelsWrapperResponse)it).toShowsWrapper();
        }
    }

    static {
        HeroShowsMapper instance = new HeroShowsMapper();
        INSTANCE = instance;
    }
}

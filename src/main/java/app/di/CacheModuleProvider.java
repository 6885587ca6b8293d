/*
 * Supplies a CacheRequestFactory backed by a DualCacheStore. get resolves the context, Gson and
 * CacheModule providers each time and passes them to provideCache, which builds a fresh store on
 * every call. AppComponent's DoubleCheck wrapping keeps one per component.
 */
package app.di;

import android.content.Context;

import app.cache.CacheRequestFactory;
import app.cache.DualCacheStore;
import app.cache.di.CacheModule;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModuleProvider implements Factory<CacheRequestFactory> {

    public final AppDependencies module;
    public final Provider<Context> contextProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<CacheModule> timeProvider;

    public CacheModuleProvider(AppDependencies module, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<CacheModule> timeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public CacheRequestFactory get() {
        return provideCache(module, contextProvider.get(), gsonProvider.get(), timeProvider.get());
    }

    /**
     * A null module throws NullPointerException via throw null; otherwise module is unused.
     */
    public static CacheRequestFactory provideCache(AppDependencies module, Context context, Gson gson, CacheModule currentTimeProvider) {
        if (module == null) {
            throw null;
        } else {
            // Every call builds the store under the same fixed name, and the same context goes
            // both to the store and to the factory.
            CacheRequestFactory cache = new CacheRequestFactory(new DualCacheStore("republic_cache", context, gson, currentTimeProvider), context);
            Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
            return cache;
        }
    }
}

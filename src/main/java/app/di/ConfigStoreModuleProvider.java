/*
 * Supplies a RecoRetrofitProvider built from a ConfigProvider and a Gson. get resolves both
 * providers on each call and delegates to the static provideServiceRetrofit; under AppComponent's
 * DoubleCheck wrapping one instance serves the component.
 */
package app.di;

import app.common.RecoRetrofitProvider;
import app.support.ConfigProvider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigStoreModuleProvider implements Factory<RecoRetrofitProvider> {

    public final AppDependencies module;
    public final Provider<Gson> gsonProvider;
    public final Provider<ConfigProvider> configProvider;

    public ConfigStoreModuleProvider(AppDependencies module, final Provider<Gson> gsonProvider, final Provider<ConfigProvider> configProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.configProvider = configProvider;
    }

    @Override
    public RecoRetrofitProvider get() {
        return provideServiceRetrofit(module, gsonProvider.get(), configProvider.get());
    }

    /**
     * module serves only as a null check: null makes throw null raise NullPointerException.
     */
    public static RecoRetrofitProvider provideServiceRetrofit(AppDependencies module, Gson gson, ConfigProvider configProvider) {
        if (module == null) {
            throw null;
        } else {
            RecoRetrofitProvider r = new RecoRetrofitProvider(configProvider, gson);
            Preconditions.checkNotNull(r, "Cannot return null from a non-@Nullable @Provides method");
            return r;
        }
    }
}

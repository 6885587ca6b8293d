/*
 * Supplies a RetrofitApiProvider built from an AuthStorage, a ConfigProvider and a Gson. get
 * resolves all three providers on every call and hands the results to the static
 * provideAuthRetrofit, which can also be called with ready objects. AppComponent wraps this
 * factory in DoubleCheck, so there it effectively runs once per component.
 */
package app.di;

import app.common.RetrofitApiProvider;
import app.data.network.AuthStorage;
import app.support.ConfigProvider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthStorageModuleProvider implements Factory<RetrofitApiProvider> {

    public final AppDependencies module;
    public final Provider<Gson> gsonProvider;
    public final Provider<AuthStorage> authStorageProvider;
    public final Provider<ConfigProvider> configProvider;

    public AuthStorageModuleProvider(AppDependencies module, final Provider<Gson> gsonProvider, final Provider<AuthStorage> authStorageProvider, final Provider<ConfigProvider> configProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.authStorageProvider = authStorageProvider;
        this.configProvider = configProvider;
    }

    @Override
    public RetrofitApiProvider get() {
        return provideAuthRetrofit(module, gsonProvider.get(), authStorageProvider.get(), configProvider.get());
    }

    /**
     * module takes no part in the build beyond its null check: a null module makes throw null
     * raise NullPointerException before anything is created.
     */
    public static RetrofitApiProvider provideAuthRetrofit(AppDependencies module, Gson gson, AuthStorage authStorage, ConfigProvider configProvider) {
        if (module == null) {
            throw null;
        } else {
            RetrofitApiProvider suppliers = new RetrofitApiProvider(authStorage, configProvider, gson);
            Preconditions.checkNotNull(suppliers, "Cannot return null from a non-@Nullable @Provides method");
            return suppliers;
        }
    }
}

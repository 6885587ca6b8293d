/*
 * Supplies an AnalyticsApiProvider built from a Gson. get resolves the Gson provider on each call
 * and delegates to the static provideAnalyticsRetrofit; AppComponent's DoubleCheck wrapping makes
 * that happen once per component.
 */
package app.di;

import app.common.AnalyticsApiProvider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonStoreModuleProvider implements Factory<AnalyticsApiProvider> {

    public final AppDependencies module;
    public final Provider<Gson> gsonProvider;

    public GsonStoreModuleProvider(AppDependencies module, final Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AnalyticsApiProvider get() {
        return provideAnalyticsRetrofit(module, gsonProvider.get());
    }

    /**
     * A null module raises NullPointerException via throw null before construction.
     */
    public static AnalyticsApiProvider provideAnalyticsRetrofit(AppDependencies module, Gson gson) {
        if (module == null) {
            throw null;
        } else {
            AnalyticsApiProvider analytics = new AnalyticsApiProvider(gson);
            Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
            return analytics;
        }
    }

}

/*
 * Dagger factory whose get call builds a new AuthStorage, and therefore a new preferences store,
 * from the StoreKeyProvider that the injected provider returns.
 */
package app.data.network;

import app.cache.di.StoreKeyProvider;

public final class AuthStorageFactory implements dagger.internal.Factory<AuthStorage> {
    public final javax.inject.Provider<StoreKeyProvider> preferencesBuilderProvider;

    @Override
    public AuthStorage get() {
        return new AuthStorage(preferencesBuilderProvider.get());
    }

    public AuthStorageFactory(javax.inject.Provider<StoreKeyProvider> preferencesBuilderProvider) {
        this.preferencesBuilderProvider = preferencesBuilderProvider;
    }
}

package app.data.network;

import app.cache.di.StoreKeyProvider;

public final class AuthStorageFactory implements s.a.b {
    public final u.a.a_2<StoreKeyProvider> preferencesBuilderProvider;

    @Override
    public Object get() {
        // Builds a new AuthStorage on every get(). Nothing is cached here.
        return new AuthStorage(preferencesBuilderProvider.get());
    }

    public AuthStorageFactory(u.a.a_2<StoreKeyProvider> preferencesBuilderProvider) {
        this.preferencesBuilderProvider = preferencesBuilderProvider;
    }
}

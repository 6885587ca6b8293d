package app.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.cache.di.StoreKeyProvider;

public final class RecoInfoPrefsFactory implements Factory {
    public final Provider<StoreKeyProvider> preferencesProvider;

    @Override
    public Object get() {
        // Each get builds a new RecoInfoPrefs from the provider's current StoreKeyProvider.
        return new RecoInfoPrefs(this.preferencesProvider.get());
    }

    public RecoInfoPrefsFactory(Provider<StoreKeyProvider> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }
}

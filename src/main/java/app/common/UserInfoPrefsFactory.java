package app.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.cache.di.StoreKeyProvider;

public final class UserInfoPrefsFactory implements Factory {
    public final Provider<StoreKeyProvider> specPreferenceProvider;

    @Override
    public Object get() {
        // Each get builds a new UserInfoPrefs from the provider's current StoreKeyProvider.
        return new UserInfoPrefs((StoreKeyProvider)this.specPreferenceProvider.get());
    }

    public UserInfoPrefsFactory(Provider<StoreKeyProvider> specPreferenceProvider) {
        this.specPreferenceProvider = specPreferenceProvider;
    }
}

package app.common;

import app.cache.di.StoreKeyProvider;

public final class RecoInfoPrefsFactory implements s.a.b {
    public final u.a.a_2<StoreKeyProvider> preferencesProvider;

    @Override
    public Object get() {
        // Each get builds a new RecoInfoPrefs from the provider's current StoreKeyProvider.
        return new RecoInfoPrefs(this.preferencesProvider.get());
    }

    public RecoInfoPrefsFactory(u.a.a_2<StoreKeyProvider> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }
}

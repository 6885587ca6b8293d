package app.common;

import app.cache.di.StoreKeyProvider;

public final class UserInfoPrefsFactory implements s.a.b {
    public final u.a.a_2<StoreKeyProvider> specPreferenceProvider;

    @Override
    public Object get() {
        // Each get builds a new UserInfoPrefs from the provider's current StoreKeyProvider.
        return new UserInfoPrefs((StoreKeyProvider)this.specPreferenceProvider.get());
    }

    public UserInfoPrefsFactory(u.a.a_2<StoreKeyProvider> specPreferenceProvider) {
        this.specPreferenceProvider = specPreferenceProvider;
    }
}

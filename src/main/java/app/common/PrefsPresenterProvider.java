package app.common;

import app.cache.di.StoreKeyProvider;

public final class PrefsPresenterProvider implements s.a.b {
    public final u.a.a_2<StoreKeyProvider> prefsBuilderProvider;

    @Override
    public Object get() {
        // Each call builds a new PreferencesStore. Nothing is cached here.
        return new PreferencesStore(this.prefsBuilderProvider.get());
    }

    public PrefsPresenterProvider(u.a.a_2<StoreKeyProvider> prefsBuilderProvider) {
        this.prefsBuilderProvider = prefsBuilderProvider;
    }
}

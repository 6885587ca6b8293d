/*
 * Dagger factory that builds a new PreferencesStore on each get(). The StoreKeyProvider is taken
 * from the injected provider at the moment get() is called.
 */
package app.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.cache.di.StoreKeyProvider;

public final class PrefsPresenterProvider implements Factory {
    public final Provider<StoreKeyProvider> prefsBuilderProvider;

    @Override
    public Object get() {
        return new PreferencesStore(this.prefsBuilderProvider.get());
    }

    public PrefsPresenterProvider(Provider<StoreKeyProvider> prefsBuilderProvider) {
        this.prefsBuilderProvider = prefsBuilderProvider;
    }
}

/*
 * Dagger factory that builds a new PrefsConfigProvider on each get() call, resolving the Context
 * and StoreKeyProvider from its two providers at that moment; each instance keeps its own parsed
 * config and URL caches.
 */
package app.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import app.cache.di.StoreKeyProvider;

public final class PrefsConfigProviderFactory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<StoreKeyProvider> prefsBuilderProvider;

  public PrefsConfigProviderFactory(Provider<Context> contextProvider, Provider<StoreKeyProvider> prefsBuilderProvider) {
    this.contextProvider = contextProvider;
    this.prefsBuilderProvider = prefsBuilderProvider;
  }

  @Override
  public PrefsConfigProvider get() {
    return new PrefsConfigProvider(contextProvider.get(), prefsBuilderProvider.get());
  }

}

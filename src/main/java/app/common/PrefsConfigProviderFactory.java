package app.common;

import android.content.Context;

import app.cache.di.StoreKeyProvider;

/**
 * Creates a new PrefsConfigProvider on every get(), so each instance keeps its own caches and they
 * are not shared.
 */
public final class PrefsConfigProviderFactory implements s.a.b {
  public final u.a.a_2<Context> contextProvider;
  public final u.a.a_2<StoreKeyProvider> prefsBuilderProvider;

  public PrefsConfigProviderFactory(u.a.a_2<Context> contextProvider, u.a.a_2<StoreKeyProvider> prefsBuilderProvider) {
    this.contextProvider = contextProvider;
    this.prefsBuilderProvider = prefsBuilderProvider;
  }

  @Override
  public PrefsConfigProvider get() {
    return new PrefsConfigProvider(contextProvider.get(), prefsBuilderProvider.get());
  }

}

/*
 * Dagger factory that builds a StoreKeyProvider from a Context and a DeviceInfo. Each get() asks
 * both providers anew and constructs a fresh StoreKeyProvider; nothing is cached here.
 */
package app.cache.di;

import android.content.Context;

import app.support.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<StoreKeyProvider> {

  public final Provider<Context> contextProvider;
  /**
   * Supplies the DeviceInfo passed to StoreKeyProvider, despite the field's name.
   */
  public final Provider<DeviceInfo> cacheProvider;

  public CacheFactory(Provider<Context> context, Provider<DeviceInfo> config) {
    this.contextProvider = context;
    this.cacheProvider = config;
  }

  @Override
  public StoreKeyProvider get() {
    final Context context = contextProvider.get();
    final DeviceInfo deviceInfo = cacheProvider.get();

    return new StoreKeyProvider(context, deviceInfo);
  }
}

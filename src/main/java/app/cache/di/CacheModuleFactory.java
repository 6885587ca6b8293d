/*
 * The shared INSTANCE hands out a new CacheModule on every get() call.
 */
package app.cache.di;

import dagger.internal.Factory;

public final class CacheModuleFactory implements Factory<CacheModule> {

  public static final CacheModuleFactory INSTANCE = new CacheModuleFactory();

  @Override
  public CacheModule get() {
    return new CacheModule();
  }
}

package app.cache;

import com.google.gson.Gson;

import com.vincentbrison.openlibraries.android.dualcache.Builder;
import com.vincentbrison.openlibraries.android.dualcache.DualCache;

import android.content.Context;

import app.cache.di.CacheModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.lang.reflect.Type;

public final class DualCacheStore implements CacheStore {

  public final DualCache<String> cache;
  public final Gson gson;
  public final CacheModule timeProvider;

  /**
   * Each cacheId gets its own private directory "dualcache" + cacheId, so different ids never
   * share disk entries.
   */
  public DualCacheStore(@NotNull String cacheId, @NotNull Context context, @NotNull Gson gson, @NotNull CacheModule timeProvider) {
    this.gson = gson;
    this.timeProvider = timeProvider;
    StringCacheSerializer stringObjectSerializer = new StringCacheSerializer();
    File dir = context.getDir("dualcache" + cacheId, 0);
    // Limits are 10 × 1024 × 1024 = 10,485,760 for RAM and 20 × 1024 × 1024 = 20,971,520 for disk.
    // One string serializer instance is passed for both layers.
    // At least one layer must stay enabled, otherwise construction fails.
    DualCache<String> dualCache = new Builder<String>(cacheId, -1)
        .useSerializerInRam(10 * 1024 * 1024, stringObjectSerializer)
        .useSerializerInDisk(20 * 1024 * 1024, dir, stringObjectSerializer)
        .build();
    this.cache = dualCache;
  }

  /**
   * Values are kept as serialized strings and parsed into objectType on the way out.
   */
  @Nullable public <T> T get(@NotNull String key, @NotNull Type objectType) {
    // Look in RAM first, then on disk; a disk hit is put back into RAM
    // If the two serializers are the same object, the disk string goes into RAM as is.
    // Otherwise the entry is re-serialized for RAM.
    Object entry = cache.get(key);
    // On a miss in both layers, entry is still null and is passed to the parser unchanged.
    return (T) gson.fromJson((String) entry, objectType);
  }

  public <T> void put(@NotNull String key, @Nullable T object, @Nullable Long maxAge) {
    // Expiry lives under a second key; e.g. "news" uses "news___cache_max_age".
    String expiryKey = key + "___cache_max_age";
    // The old value and its expiry entry are both cleared before the new value is written.
    cache.delete(key);
    cache.delete(expiryKey);
    cache.put(key, gson.toJson((Object) object));
    if (maxAge != null) {
      long maxage = maxAge;
      // Stored as a decimal absolute time; e.g. maxAge 60000 at now 1,000,000 gives "1060000".
      cache.put(expiryKey, Long.toString(System.currentTimeMillis() + maxage, 10));
    } else {
      // Without maxAge, no expiry entry is left for this key.
      cache.delete(expiryKey);
    }
  }
}

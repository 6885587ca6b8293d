package app.cache;

import a.f.f.k;

import android.content.Context;
import android.util.Log;

import app.cache.di.CacheModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Type;

public final class DualCacheStore implements CacheStore {

  public final a.l.a.a.a.b<String> cache;
  public final k gson;
  public final CacheModule timeProvider;

  /**
   * Each cacheId gets its own private directory "dualcache" + cacheId, so different ids never
   * share disk entries.
   */
  public DualCacheStore(@NotNull String cacheId, @NotNull Context context, @NotNull k gson, @NotNull CacheModule timeProvider) {
    this.gson = gson;
    this.timeProvider = timeProvider;
    StringCacheSerializer stringObjectSerializer = new StringCacheSerializer();
    a.l.a.a.a.e ramMode = a.l.a.a.a.e.ENABLE_WITH_SPECIFIC_SERIALIZER;
    File dir = context.getDir("dualcache" + cacheId, 0);
    a.l.a.a.a.c diskMode = a.l.a.a.a.c.ENABLE_WITH_SPECIFIC_SERIALIZER;
    if (ramMode == null) {
      throw new IllegalStateException("No ram mode set");
    }
    if (diskMode == null) {
      throw new IllegalStateException("No disk mode set");
    }
    // Limits are 10 × 1024 × 1024 = 10,485,760 for RAM and 20 × 1024 × 1024 = 20,971,520 for disk.
    // One string serializer instance is passed for both layers.
    a.l.a.a.a.b<String> dualCache = new a.l.a.a.a.b<>(-1, new a.l.a.a.a.f(false), ramMode,
        stringObjectSerializer, 10 * 1024 * 1024, null, diskMode, stringObjectSerializer,
        20 * 1024 * 1024, dir);
    // At least one layer must stay enabled, otherwise construction fails.
    boolean ramDisabled = dualCache.e_3.equals(a.l.a.a.a.e.DISABLE);
    boolean diskDisabled = dualCache.f.equals(a.l.a.a.a.c.DISABLE);
    if (ramDisabled && diskDisabled) {
      throw new IllegalStateException("The ram cache layer and the disk cache layer are disable. You have to use at least one of those layers.");
    }
    this.cache = dualCache;
  }

  /**
   * Values are kept as serialized strings and parsed into objectType on the way out.
   */
  @Nullable public <T> T get(@NotNull String key, @NotNull Type objectType) {
    Object entry = null;
    // Look in RAM first, then on disk; a disk hit is put back into RAM
    boolean ramSerialized = cache.e_3.equals(a.l.a.a.a.e.ENABLE_WITH_SPECIFIC_SERIALIZER);
    boolean ramReference = cache.e_3.equals(a.l.a.a.a.e.ENABLE_WITH_REFERENCE);
    Object ramEntry;
    if (!ramSerialized && !ramReference) {
      ramEntry = null;
    } else {
      ramEntry = cache.a_6.a(key);
    }
    if (ramEntry == null) {
      cache.k.a.a("Entry for " + key + " is not in RAM.");
      String diskEntry;
      if (cache.f.equals(a.l.a.a.a.c.ENABLE_WITH_SPECIFIC_SERIALIZER)) {
        a.g.a.a_2.e snapshot;
        try {
          // The paired call in finally runs whether the disk read succeeds or throws.
          cache.i.b(key);
          snapshot = cache.b.a(key);
        } catch (IOException e) {
          if (cache.j.a) {
            Log.e("dualcache", "error : ", e);
          }
          snapshot = null;
        } finally {
          cache.i.c(key);
        }
        if (snapshot != null) {
          cache.k.a.a("Entry for " + key + " is on disk.");
          try {
            // Only the first stream of the snapshot is read.
            InputStream stream = snapshot.a_6[0];
            Reader reader = new InputStreamReader(stream, a.g.a.c.b);
            try {
              StringWriter writer = new StringWriter();
              char[] buffer = new char[1024];
              // Copies 1024 chars at a time until end of stream; the reader is closed in finally
              // even on error.
              while (true) {
                int read = reader.read(buffer);
                if (read == -1) {
                  break;
                }
                writer.write(buffer, 0, read);
              }
              diskEntry = writer.toString();
            } finally {
              reader.close();
            }
          } catch (IOException e) {
            if (cache.j.a) {
              Log.e("dualcache", "error : ", e);
            }
            diskEntry = null;
          }
        } else {
          cache.k.a.a("Entry for " + key + " is not on disk.");
          diskEntry = null;
        }
      } else {
        diskEntry = null;
      }
      if (diskEntry != null) {
        entry = ((a.l.a.a.a.a_2) cache.g).a(diskEntry);
        if (cache.e_3.equals(a.l.a.a.a.e.ENABLE_WITH_REFERENCE)) {
          if (cache.f.equals(a.l.a.a.a.c.ENABLE_WITH_SPECIFIC_SERIALIZER)) {
            cache.a_6.a(key, entry);
          }
        } else if (cache.e_3.equals(a.l.a.a.a.e.ENABLE_WITH_SPECIFIC_SERIALIZER)) {
          a.l.a.a.a.a_2<String> diskSerializer = cache.g;
          a.l.a.a.a.a_2<String> ramSerializer = cache.h;
          // If the two serializers are the same object, the disk string goes into RAM as is.
          // Otherwise the entry is re-serialized for RAM.
          cache.a_6.a(key, diskSerializer != ramSerializer
              ? ((a.l.a.a.a.a_2) ramSerializer).a(entry) : diskEntry);
        }
      }
    } else {
      cache.k.a.a("Entry for " + key + " is in RAM.");
      if (cache.e_3.equals(a.l.a.a.a.e.ENABLE_WITH_REFERENCE)) {
        entry = ramEntry;
      } else if (cache.e_3.equals(a.l.a.a.a.e.ENABLE_WITH_SPECIFIC_SERIALIZER)) {
        entry = ((a.l.a.a.a.a_2) cache.h).a((String) ramEntry);
      }
    }
    // On a miss in both layers, entry is still null and is passed to the parser unchanged.
    return (T) gson.a((String) entry, objectType);
  }

  public <T> void put(@NotNull String key, @Nullable T object, @Nullable Long maxAge) {
    // Expiry lives under a second key; e.g. "news" uses "news___cache_max_age".
    String expiryKey = key + "___cache_max_age";
    // The old value and its expiry entry are both cleared before the new value is written.
    cache.a(key);
    cache.a(expiryKey);
    cache.a(key, gson.a((Object) object));
    if (maxAge != null) {
      long maxage = maxAge;
      // Stored as a decimal absolute time; e.g. maxAge 60000 at now 1,000,000 gives "1060000".
      cache.a(expiryKey, Long.toString(System.currentTimeMillis() + maxage, 10));
    } else {
      // Without maxAge, no expiry entry is left for this key.
      cache.a(expiryKey);
    }
  }
}

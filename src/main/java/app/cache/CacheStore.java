/*
 * Keyed cache contract: get reads the value under a key back as the given Type; put stores one,
 * maxAge optional.
 */
package app.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;

public interface CacheStore {

  @Nullable
  <T> T get(@NotNull String key, @NotNull Type objectType);

  <T> void put(@NotNull String key, @Nullable T object, @Nullable Long maxAge);

}

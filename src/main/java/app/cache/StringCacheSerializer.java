/*
 * Identity serializer for string entries: both directions return the value unchanged, casting to
 * String when writing.
 */
package app.cache;

public final class StringCacheSerializer implements com.vincentbrison.openlibraries.android.dualcache.CacheSerializer {

  @Override public final Object fromString(String s) {
    return s;
  }

  @Override public final String toString(Object obj) {
    return (String) obj;
  }
}

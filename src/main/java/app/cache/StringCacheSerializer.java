package app.cache;

/**
 * Values are already strings, so both directions return the input and a non-String throws
 * ClassCastException.
 */
public final class StringCacheSerializer implements a.l.a.a.a.a_2 {

  @Override public final Object a(String s) {
    return s;
  }

  @Override public final String a(Object obj) {
    return (String) obj;
  }
}

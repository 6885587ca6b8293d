/*
 * Stores a token and timestamp, removes keys, reports the last key and readiness flags.
 */
package app.support;

public interface KeyValueStore {

  String getToken();

  void setToken(String string);

  void removeKey(String key);

  void setTimestamp(long timestamp);

  String getLastKey();

  void clear();

  boolean isEnabled();

  boolean isReady();
}

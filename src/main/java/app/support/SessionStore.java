package app.support;

/**
 * Session state kept as plain values: token, version, count and position.
 */
public interface SessionStore {

  void setCount(int count);

  void setVersion(int updatedRemoteConfigVersion);

  int getVersion();

  void setToken(String token);

  String getToken();

  void setPosition(int count);

  int getPosition();

  int getCount();

  boolean isActive();

  boolean isReady();

  boolean isLoggedIn();

  void clear();
}

/*
 * Contract for the signed-in user's profile: identity and contact fields, retry count, login type
 * and timestamp, along with login state, a version, a token and refresh and clear operations.
 */
package app.support;

public interface UserSessionStore {

  void setLoggedIn(boolean loggedIn);

  void setUserId(String userId);

  void setEmail(String email);

  void setName(String first_name);

  void setPhone(String phone);

  void setAvatar(String avatar);

  void setRetries(int retries);

  void setLoginType(int loginType);

  void setTimestamp(long timestamp);

  void refresh();

  void clear();

  String getUserId();

  String getName();

  String getEmail();

  String getPhone();

  String getToken();

  long getTimestamp();

  int getVersion();

  boolean isLoggedIn();
}

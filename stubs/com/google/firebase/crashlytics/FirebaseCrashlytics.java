// Stand-in for the Firebase SDK (firebase-crashlytics), which Maven Central does not serve.
// FirebaseCrashlytics: there is no report server, so while collection is enabled each recorded
// non-fatal exception is written to the Android log (tag "FirebaseCrashlytics") with the user id.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
  private static FirebaseCrashlytics instance;

  private boolean collectionEnabled = true;
  private String userId = "";

  private FirebaseCrashlytics() {
  }

  public static synchronized FirebaseCrashlytics getInstance() {
    if (instance == null) {
      instance = new FirebaseCrashlytics();
    }
    return instance;
  }

  public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }

  public synchronized void setUserId(String identifier) {
    userId = identifier == null ? "" : identifier;
  }

  public void recordException(Throwable throwable) {
    if (throwable == null) {
      Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
      return;
    }
    String user;
    synchronized (this) {
      if (!collectionEnabled) {
        return;
      }
      user = userId;
    }
    Log.e("FirebaseCrashlytics", "Non-fatal exception (user id \"" + user + "\")", throwable);
  }
}

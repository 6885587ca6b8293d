// Stand-in for the Firebase SDK (firebase-common), which Maven Central does not serve.
// FirebaseApp here is the default app that the real SDK creates at start-up from google-services.json
// (FirebaseInitProvider); the stand-in creates it on first use. The other stand-ins tie their instances to it.
package com.google.firebase;

public class FirebaseApp {
  public static final String DEFAULT_APP_NAME = "[DEFAULT]";

  private static FirebaseApp defaultApp;

  private final String name;

  private FirebaseApp(String name) {
    this.name = name;
  }

  /** Returns the default app, creating it on first use. */
  public static synchronized FirebaseApp getInstance() {
    if (defaultApp == null) {
      defaultApp = new FirebaseApp(DEFAULT_APP_NAME);
    }
    return defaultApp;
  }

  public String getName() {
    return name;
  }
}

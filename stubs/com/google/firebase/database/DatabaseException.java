// Stand-in for the Firebase SDK (firebase-database), which Maven Central does not serve.
// DatabaseException: thrown for invalid paths, misuse of FirebaseDatabase and values that cannot be
// converted to or from the app's classes.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
  public DatabaseException(String message) {
    super(message);
  }

  public DatabaseException(String message, Throwable cause) {
    super(message, cause);
  }
}

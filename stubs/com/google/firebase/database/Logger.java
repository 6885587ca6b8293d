// Stand-in for the Firebase SDK (firebase-database), which Maven Central does not serve.
// Logger.Level: the log levels accepted by FirebaseDatabase.setLogLevel.
package com.google.firebase.database;

public interface Logger {
  enum Level {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
  }
}

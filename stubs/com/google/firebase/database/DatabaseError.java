// Stand-in for the Firebase SDK (firebase-database), which Maven Central does not serve.
// DatabaseError: the reason handed to ValueEventListener.onCancelled. The stand-in reads a local
// tree and has no server that could refuse a read, so it never cancels a listener itself.
package com.google.firebase.database;

public class DatabaseError {
  private final int code;
  private final String message;

  DatabaseError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public DatabaseException toException() {
    return new DatabaseException("Firebase Database error: " + message);
  }

  @Override
  public String toString() {
    return "DatabaseError: " + message;
  }
}

// Stand-in for the Firebase SDK (firebase-firestore), which Maven Central does not serve.
// FieldValue.serverTimestamp(): a marker that the stand-in's store replaces with the time of the write.
package com.google.firebase.firestore;

public class FieldValue {
  static final FieldValue SERVER_TIMESTAMP = new FieldValue();

  private FieldValue() {
  }

  public static FieldValue serverTimestamp() {
    return SERVER_TIMESTAMP;
  }
}

// Stand-in for the Firebase SDK (firebase-firestore), which Maven Central does not serve.
// DocumentReference: the path of a document in the stand-in's in-memory store (see FirebaseFirestore).
package com.google.firebase.firestore;

public class DocumentReference {
  private final String path;

  DocumentReference(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}

// Stand-in for the Firebase SDK (firebase-firestore), which Maven Central does not serve.
// CollectionReference: add() stores the fields as a new document with a generated id in the
// stand-in's in-memory store (see FirebaseFirestore); the task completes on the Android main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.security.SecureRandom;
import java.util.Map;

public class CollectionReference {
  private static final String AUTO_ID_ALPHABET =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  private static final SecureRandom random = new SecureRandom();

  private final String path;
  private final FirebaseFirestore firestore;

  CollectionReference(String path, FirebaseFirestore firestore) {
    this.path = path;
    this.firestore = firestore;
  }

  @SuppressWarnings("unchecked")
  public Task<DocumentReference> add(Object data) {
    if (data == null) {
      throw new NullPointerException("Provided data must not be null.");
    }
    if (!(data instanceof Map)) {
      throw new IllegalArgumentException("The Firestore stand-in stores Map data only.");
    }
    DocumentReference document = new DocumentReference(path + "/" + autoId());
    firestore.write(document.getPath(), (Map<String, Object>) data);
    TaskCompletionSource<DocumentReference> completion = new TaskCompletionSource<>();
    firestore.postToMainThread(() -> completion.setResult(document));
    return completion.getTask();
  }

  /** A 20-character random id, as Firestore generates. */
  private static String autoId() {
    StringBuilder id = new StringBuilder();
    for (int i = 0; i < 20; i++) {
      id.append(AUTO_ID_ALPHABET.charAt(random.nextInt(AUTO_ID_ALPHABET.length())));
    }
    return id.toString();
  }
}

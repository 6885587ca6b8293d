// Stand-in for the Firebase SDK (firebase-firestore), which Maven Central does not serve.
// FirebaseFirestore: keeps the documents written through it in memory (path -> fields) for the life
// of the process; there is no server. Write tasks complete on the Android main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
  private static final Map<String, FirebaseFirestore> instances = new HashMap<>();

  private final Map<String, Map<String, Object>> documents = new HashMap<>();
  private Handler mainHandler;

  private FirebaseFirestore() {
  }

  public static FirebaseFirestore getInstance() {
    FirebaseApp app = FirebaseApp.getInstance();
    synchronized (instances) {
      FirebaseFirestore firestore = instances.get(app.getName());
      if (firestore == null) {
        firestore = new FirebaseFirestore();
        instances.put(app.getName(), firestore);
      }
      return firestore;
    }
  }

  public CollectionReference collection(String collectionPath) {
    if (collectionPath == null) {
      throw new NullPointerException("Provided collection path must not be null.");
    }
    String path = trimSlashes(collectionPath);
    if (path.isEmpty() || path.split("/").length % 2 != 1) {
      throw new IllegalArgumentException("Invalid collection reference. Collection references must "
          + "have an odd number of segments, but " + collectionPath + " has "
          + (path.isEmpty() ? 0 : path.split("/").length));
    }
    return new CollectionReference(path, this);
  }

  static String trimSlashes(String path) {
    int start = 0;
    int end = path.length();
    while (start < end && path.charAt(start) == '/') {
      start++;
    }
    while (end > start && path.charAt(end - 1) == '/') {
      end--;
    }
    return path.substring(start, end);
  }

  /** Stores a document, replacing server timestamps with the current time. */
  void write(String documentPath, Map<String, Object> fields) {
    Map<String, Object> stored = new HashMap<>();
    for (Map.Entry<String, Object> e : fields.entrySet()) {
      Object value = e.getValue();
      stored.put(e.getKey(), value == FieldValue.SERVER_TIMESTAMP ? new java.util.Date() : value);
    }
    synchronized (documents) {
      documents.put(documentPath, stored);
    }
  }

  void postToMainThread(Runnable runnable) {
    synchronized (this) {
      if (mainHandler == null) {
        mainHandler = new Handler(Looper.getMainLooper());
      }
    }
    mainHandler.post(runnable);
  }
}

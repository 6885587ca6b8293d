// Stand-in for the Firebase SDK (firebase-database), which Maven Central does not serve.
// ValueEventListener: receives the value at a location, on the Android main thread.
package com.google.firebase.database;

public interface ValueEventListener {
  void onDataChange(DataSnapshot snapshot);

  void onCancelled(DatabaseError error);
}

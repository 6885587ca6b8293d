// Stand-in for the Firebase SDK (firebase-database), which Maven Central does not serve.
// Query: a location in the stand-in's in-memory tree (see Repo) that value listeners attach to.
// addValueEventListener fires at once with the current value and again on every write that changes
// it; addListenerForSingleValueEvent fires once. Callbacks run on the Android main thread.
package com.google.firebase.database;

import java.util.List;

public class Query {
  final Repo repo;
  final List<String> segments;

  Query(Repo repo, List<String> segments) {
    this.repo = repo;
    this.segments = segments;
  }

  public ValueEventListener addValueEventListener(ValueEventListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    }
    repo.addValueEventListener(getRef(), listener);
    return listener;
  }

  public void addListenerForSingleValueEvent(ValueEventListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    }
    repo.addListenerForSingleValueEvent(getRef(), listener);
  }

  public void removeEventListener(ValueEventListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    }
    repo.removeEventListener(segments, listener);
  }

  /** Nothing to keep in sync: the whole tree is held in memory. */
  public void keepSynced(boolean keepSynced) {
  }

  public DatabaseReference getRef() {
    return new DatabaseReference(repo, segments);
  }
}

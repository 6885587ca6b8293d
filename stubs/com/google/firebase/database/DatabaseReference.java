// Stand-in for the Firebase SDK (firebase-database), which Maven Central does not serve.
// DatabaseReference: a path in the stand-in's in-memory tree (see Repo). setValue writes the value
// (plain values, Lists, Maps or the app's objects, converted as Firebase does) into the tree and
// notifies the value listeners whose data changed; the returned Task completes on the main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference extends Query {

  DatabaseReference(Repo repo, List<String> segments) {
    super(repo, segments);
  }

  public DatabaseReference child(String pathString) {
    if (pathString == null) {
      throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
    }
    List<String> path = new ArrayList<>(segments);
    path.addAll(Repo.parsePath(pathString));
    return new DatabaseReference(repo, Collections.unmodifiableList(path));
  }

  /** The last key of the path, or null for the root. */
  public String getKey() {
    return segments.isEmpty() ? null : segments.get(segments.size() - 1);
  }

  public Task<Void> setValue(Object value) {
    return repo.setValue(this, CustomClassMapper.convertToPlainJavaTypes(value));
  }

  @Override
  public String toString() {
    return repo.url + "/" + String.join("/", segments);
  }
}

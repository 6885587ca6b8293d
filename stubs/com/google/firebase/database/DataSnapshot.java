// Stand-in for the Firebase SDK (firebase-database), which Maven Central does not serve.
// DataSnapshot: an unchanging copy of the data at one location of the stand-in's tree (see Repo).
// getValue(Class) maps it onto the app's classes the way Firebase's CustomClassMapper does.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
  private final DatabaseReference ref;
  private final Object node;

  DataSnapshot(DatabaseReference ref, Object node) {
    this.ref = ref;
    this.node = node;
  }

  public DatabaseReference getRef() {
    return ref;
  }

  public String getKey() {
    return ref.getKey();
  }

  public boolean exists() {
    return node != null;
  }

  /** The data as String, Long, Double, Boolean, Map&lt;String, Object&gt; or List&lt;Object&gt;; null if none. */
  public Object getValue() {
    return Repo.toPlain(node);
  }

  public <T> T getValue(Class<T> valueType) {
    return CustomClassMapper.convertToCustomClass(getValue(), valueType);
  }

  public DataSnapshot child(String path) {
    DatabaseReference childRef = ref.child(path);
    List<String> relative = childRef.segments.subList(ref.segments.size(), childRef.segments.size());
    return new DataSnapshot(childRef, Repo.descend(node, relative));
  }

  /** The direct children in Firebase's key order. */
  public Iterable<DataSnapshot> getChildren() {
    List<DataSnapshot> children = new ArrayList<>();
    if (node instanceof Map) {
      for (Map.Entry<String, Object> e : Repo.asMap(node).entrySet()) {
        children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
      }
    }
    return children;
  }

  @Override
  public String toString() {
    return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
  }
}

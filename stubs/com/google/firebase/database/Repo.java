// Stand-in for the Firebase SDK (firebase-database), which Maven Central does not serve.
// Repo: the in-memory JSON tree of one database URL and the value listeners on it. The tree is loaded
// from the file named by the system property "stub.database" (default stubs/data/database.json,
// relative to the working directory); a missing file gives an empty database. Writes change only the
// in-memory tree. As in Firebase, events and write completions are delivered on the Android main thread.
//
// Tree form (as Firebase stores data): a node is null (no data), a leaf (String, Long, Double,
// Boolean) or an unmodifiable SortedMap of child key to node, never empty. JSON arrays become maps
// keyed "0", "1", ... Nodes are never changed once built: a write copies the maps along its path,
// so a DataSnapshot can keep the node it was given.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

final class Repo {
  static final String DATA_FILE_PROPERTY = "stub.database";
  static final String DEFAULT_DATA_FILE = "stubs/data/database.json";

  /** Firebase's child order: integer keys first, numerically, then the other keys as strings. */
  static final Comparator<String> KEY_ORDER = (a, b) -> {
    Integer ia = tryParseInt(a);
    Integer ib = tryParseInt(b);
    if (ia != null && ib != null) {
      int c = Integer.compare(ia, ib);
      return c != 0 ? c : Integer.compare(a.length(), b.length());
    }
    if (ia != null) {
      return -1;
    }
    if (ib != null) {
      return 1;
    }
    return a.compareTo(b);
  };

  private static Handler mainHandler;

  final String url;
  private Object root;
  private final List<Registration> registrations = new ArrayList<>();

  private static final class Registration {
    final List<String> path;
    final ValueEventListener listener;

    Registration(List<String> path, ValueEventListener listener) {
      this.path = path;
      this.listener = listener;
    }
  }

  Repo(String url) {
    this.url = url;
    this.root = load();
  }

  // ---- reading and listening ----

  synchronized Object nodeAt(List<String> path) {
    return descend(root, path);
  }

  void addValueEventListener(DatabaseReference ref, ValueEventListener listener) {
    Registration registration = new Registration(ref.segments, listener);
    Object node;
    synchronized (this) {
      registrations.add(registration);
      node = descend(root, ref.segments);
    }
    deliver(registration, ref, node);
  }

  void addListenerForSingleValueEvent(DatabaseReference ref, ValueEventListener listener) {
    Object node = nodeAt(ref.segments);
    post(() -> listener.onDataChange(new DataSnapshot(ref, node)));
  }

  synchronized void removeEventListener(List<String> path, ValueEventListener listener) {
    registrations.removeIf(r -> r.listener == listener && r.path.equals(path));
  }

  /** Delivers the node to a value listener unless it has been removed in the meantime. */
  private void deliver(Registration registration, DatabaseReference ref, Object node) {
    post(() -> {
      synchronized (Repo.this) {
        if (!registrations.contains(registration)) {
          return;
        }
      }
      registration.listener.onDataChange(new DataSnapshot(ref, node));
    });
  }

  // ---- writing ----

  Task<Void> setValue(DatabaseReference ref, Object plainValue) {
    Object newNode = fromPlain(plainValue);
    List<Registration> changed = new ArrayList<>();
    List<Object> changedNodes = new ArrayList<>();
    synchronized (this) {
      List<Object> before = new ArrayList<>();
      for (Registration r : registrations) {
        before.add(descend(root, r.path));
      }
      root = replace(root, ref.segments, 0, newNode);
      for (int i = 0; i < registrations.size(); i++) {
        Registration r = registrations.get(i);
        Object after = descend(root, r.path);
        if (!Objects.equals(before.get(i), after)) {
          changed.add(r);
          changedNodes.add(after);
        }
      }
    }
    for (int i = 0; i < changed.size(); i++) {
      Registration r = changed.get(i);
      deliver(r, new DatabaseReference(this, r.path), changedNodes.get(i));
    }
    TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
    post(() -> completion.setResult(null));
    return completion.getTask();
  }

  /** Returns a copy of node with the value at path (from index i on) replaced; null removes it. */
  private static Object replace(Object node, List<String> path, int i, Object value) {
    if (i == path.size()) {
      return value;
    }
    TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
    if (node instanceof Map) {
      children.putAll(asMap(node));
    }
    String key = path.get(i);
    Object child = replace(children.get(key), path, i + 1, value);
    if (child == null) {
      children.remove(key);
    } else {
      children.put(key, child);
    }
    return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
  }

  // ---- tree helpers ----

  static Object descend(Object node, List<String> path) {
    for (String key : path) {
      if (!(node instanceof Map)) {
        return null;
      }
      node = asMap(node).get(key);
    }
    return node;
  }

  @SuppressWarnings("unchecked")
  static SortedMap<String, Object> asMap(Object node) {
    return (SortedMap<String, Object>) node;
  }

  /** The value as DataSnapshot.getValue() gives it: Map, List (for array-like keys) or a leaf. */
  static Object toPlain(Object node) {
    if (!(node instanceof Map)) {
      return node;
    }
    Map<String, Object> result = new HashMap<>();
    boolean allIntegerKeys = true;
    int maxKey = 0;
    for (Map.Entry<String, Object> e : asMap(node).entrySet()) {
      Integer index = tryParseInt(e.getKey());
      if (index != null && index >= 0) {
        maxKey = Math.max(maxKey, index);
      } else {
        allIntegerKeys = false;
      }
      result.put(e.getKey(), toPlain(e.getValue()));
    }
    if (allIntegerKeys && maxKey < 2 * result.size()) {
      List<Object> list = new ArrayList<>(maxKey + 1);
      for (int i = 0; i <= maxKey; i++) {
        list.add(result.get(String.valueOf(i)));
      }
      return list;
    }
    return result;
  }

  /** Builds a node from plain Java values (the output of CustomClassMapper.convertToPlainJavaTypes). */
  static Object fromPlain(Object value) {
    if (value == null) {
      return null;
    }
    if (value instanceof Map) {
      TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
      for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
        String key = String.valueOf(e.getKey());
        validateKey(key);
        Object child = fromPlain(e.getValue());
        if (child != null) {
          children.put(key, child);
        }
      }
      return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
    }
    if (value instanceof List) {
      Map<String, Object> indexed = new HashMap<>();
      List<?> list = (List<?>) value;
      for (int i = 0; i < list.size(); i++) {
        indexed.put(String.valueOf(i), list.get(i));
      }
      return fromPlain(indexed);
    }
    if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
      return ((Number) value).longValue();
    }
    if (value instanceof Float) {
      return ((Float) value).doubleValue();
    }
    if (value instanceof String || value instanceof Long || value instanceof Double
        || value instanceof Boolean) {
      return value;
    }
    throw new DatabaseException("Failed to parse node with class " + value.getClass());
  }

  static Integer tryParseInt(String key) {
    if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
      return null;
    }
    long v = Long.parseLong(key);
    return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
  }

  // ---- paths ----

  /** Splits a path string into its keys, rejecting the characters Firebase does not allow. */
  static List<String> parsePath(String path) {
    List<String> segments = new ArrayList<>();
    for (String segment : path.split("/")) {
      if (!segment.isEmpty()) {
        validateKey(segment);
        segments.add(segment);
      }
    }
    return Collections.unmodifiableList(segments);
  }

  private static void validateKey(String key) {
    for (int i = 0; i < key.length(); i++) {
      char c = key.charAt(i);
      if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c < 0x20 || c == 0x7f) {
        throw new DatabaseException(
            "Invalid Firebase Database path: " + key
                + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
      }
    }
  }

  // ---- main thread ----

  static void post(Runnable runnable) {
    synchronized (Repo.class) {
      if (mainHandler == null) {
        mainHandler = new Handler(Looper.getMainLooper());
      }
    }
    mainHandler.post(runnable);
  }

  // ---- loading the data file ----

  private static Object load() {
    File file = new File(System.getProperty(DATA_FILE_PROPERTY, DEFAULT_DATA_FILE));
    if (!file.isFile()) {
      return null;
    }
    try (Reader reader =
        new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
      return fromJson(JsonParser.parseReader(reader));
    } catch (Exception e) {
      throw new DatabaseException("Could not read the database file " + file, e);
    }
  }

  private static Object fromJson(JsonElement json) {
    if (json == null || json.isJsonNull()) {
      return null;
    }
    if (json.isJsonObject()) {
      Map<String, Object> map = new HashMap<>();
      for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
        map.put(e.getKey(), fromJson(e.getValue()));
      }
      return fromPlain(map);
    }
    if (json.isJsonArray()) {
      List<Object> list = new ArrayList<>();
      for (JsonElement element : json.getAsJsonArray()) {
        list.add(fromJson(element));
      }
      return fromPlain(list);
    }
    JsonPrimitive primitive = json.getAsJsonPrimitive();
    if (primitive.isBoolean()) {
      return primitive.getAsBoolean();
    }
    if (primitive.isString()) {
      return primitive.getAsString();
    }
    BigDecimal number = primitive.getAsBigDecimal();
    try {
      return number.longValueExact();
    } catch (ArithmeticException notWhole) {
      return number.doubleValue();
    }
  }
}

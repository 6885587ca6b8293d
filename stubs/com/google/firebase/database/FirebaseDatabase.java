// Stand-in for the Firebase SDK (firebase-database), which Maven Central does not serve.
// FirebaseDatabase: one instance per (app, database URL), each with its own in-memory JSON tree loaded
// from the stand-in's data file (see Repo), so all URLs start from the same content. There is no
// server and no disk cache: writes live as long as the process. The log level and persistence
// setting are only recorded.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
  /** Stands for the database URL that google-services.json would give the default instance. */
  private static final String DEFAULT_DATABASE_URL = "default";

  private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

  private final String url;
  private Repo repo;
  private Logger.Level logLevel = Logger.Level.INFO;
  private boolean persistenceEnabled;

  private FirebaseDatabase(String url) {
    this.url = url;
  }

  public static FirebaseDatabase getInstance() {
    return getInstance(FirebaseApp.getInstance(), DEFAULT_DATABASE_URL);
  }

  public static FirebaseDatabase getInstance(String url) {
    FirebaseApp instance = FirebaseApp.getInstance();
    if (instance == null) {
      throw new DatabaseException("You must call FirebaseApp.initialize() first.");
    }
    return getInstance(instance, url);
  }

  public static synchronized FirebaseDatabase getInstance(FirebaseApp app, String url) {
    if (url == null || url.isEmpty()) {
      throw new DatabaseException(
          "Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
    }
    String normalized = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    String key = app.getName() + " " + normalized;
    FirebaseDatabase database = instances.get(key);
    if (database == null) {
      database = new FirebaseDatabase(normalized);
      instances.put(key, database);
    }
    return database;
  }

  public DatabaseReference getReference(String path) {
    return new DatabaseReference(repo(), Repo.parsePath(path));
  }

  public synchronized void setLogLevel(Logger.Level logLevel) {
    this.logLevel = logLevel;
  }

  public synchronized void setPersistenceEnabled(boolean isEnabled) {
    this.persistenceEnabled = isEnabled;
  }

  private synchronized Repo repo() {
    if (repo == null) {
      repo = new Repo(url);
    }
    return repo;
  }
}

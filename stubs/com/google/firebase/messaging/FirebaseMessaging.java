// Stand-in for the Firebase SDK (firebase-messaging). There is no messaging server: the stand-in keeps
// the set of subscribed topics in memory and completes each subscription task at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class FirebaseMessaging {
  private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
  private static final String TOPIC_PREFIX = "/topics/";

  private static FirebaseMessaging instance;

  private final Set<String> topics = new HashSet<>();

  private FirebaseMessaging() {
  }

  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) {
      instance = new FirebaseMessaging();
    }
    return instance;
  }

  public Task<Void> subscribeToTopic(String topic) {
    if (topic != null && topic.startsWith(TOPIC_PREFIX)) {
      topic = topic.substring(TOPIC_PREFIX.length());
    }
    if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
      throw new IllegalArgumentException("Invalid topic name: " + topic
          + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}.");
    }
    synchronized (topics) {
      topics.add(topic);
    }
    return Tasks.forResult(null);
  }
}

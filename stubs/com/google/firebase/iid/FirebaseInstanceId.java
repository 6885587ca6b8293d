// Stand-in for the Firebase SDK (firebase-iid), which Maven Central does not serve.
// FirebaseInstanceId: makes a random instance id and a messaging token "<id>:<random>" (the shape of
// real tokens) once per process; getInstanceId() hands them out through an already completed task.
package com.google.firebase.iid;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;

public class FirebaseInstanceId {
  private static FirebaseInstanceId instance;

  private final String id;
  private final String token;

  private FirebaseInstanceId() {
    SecureRandom random = new SecureRandom();
    byte[] idBytes = new byte[8];
    random.nextBytes(idBytes);
    // As in the real SDK: 4 bits of fixed prefix, then 60 random bits, URL-safe base64 of 11 characters.
    idBytes[0] = (byte) (0x70 + (0x0f & idBytes[0]));
    id = Base64.encodeToString(idBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 11);
    byte[] tokenBytes = new byte[105];
    random.nextBytes(tokenBytes);
    token = id + ":" + Base64.encodeToString(tokenBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }

  public static synchronized FirebaseInstanceId getInstance() {
    if (instance == null) {
      instance = new FirebaseInstanceId();
    }
    return instance;
  }

  public Task<InstanceIdResult> getInstanceId() {
    return Tasks.forResult(new InstanceIdResult() {
      @Override
      public String getId() {
        return id;
      }

      @Override
      public String getToken() {
        return token;
      }
    });
  }
}

// Stand-in for the Firebase SDK (firebase-iid), which Maven Central does not serve.
// InstanceIdResult: the instance id and its messaging token, as FirebaseInstanceId gives them.
package com.google.firebase.iid;

public interface InstanceIdResult {
  String getId();

  String getToken();
}

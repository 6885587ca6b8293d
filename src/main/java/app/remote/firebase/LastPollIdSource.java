/*
 * Reads users/<userId>/last_poll_id once and succeeds the Single with the stored value rendered as
 * a string. A cancelled read fails with the source's localized error.
 */
package app.remote.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Last downloaded poll id fetcher from firebase database
 */
public final class LastPollIdSource<T> implements SingleOnSubscribe<T> {
  public final AppDataSource source;
  public final String userId;

  @Override
  public final void subscribe(SingleEmitter<T> emitter) {
    if (emitter == null) {
      Intrinsics.checkNotNullParameter(emitter, "emitter");
      throw null;
    }
    FirebaseDatabase firebaseDatabase = source.getDatabase();
    // For example, userId "u1" gives users/u1/last_poll_id, the same node that PollTimestampSource
    // writes.
    Query reference = firebaseDatabase.getReference(String.format(
        "users/%s/%s", userId, "last_poll_id"));
    Intrinsics.checkNotNullExpressionValue(reference, "firebaseDatabase.getRefe\u2026 userId, \"last_poll_id\"))");
    // A single-value listener is removed by the SDK after its first callback, so no later updates
    // arrive and nothing is attached on dispose.
    reference.addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot snapshot) {
        if (snapshot == null) {
          Intrinsics.checkNotNullParameter(snapshot, "snapshot");
          throw null;
        }
        Object snapShotVal = snapshot.getValue();

        // String.valueOf never yields null. A missing node becomes the text "null", and a stored
        // number such as 42 becomes "42".
        String lastPollId = String.valueOf(snapShotVal);
        SingleEmitter resultEmitter = emitter;
        resultEmitter.onSuccess(lastPollId);
      }

      @Override
      public void onCancelled(DatabaseError error) {
        if (error == null) {
          Intrinsics.checkNotNullParameter(error, "error");
          throw null;
        }
        // The DatabaseError is dropped in favour of the message from createError.
        SingleEmitter resultEmitter = emitter;
        Throwable throwable = source.createError();
        resultEmitter.onError(throwable);
      }
    });
  }

  public LastPollIdSource(AppDataSource source, String userId) {
    this.source = source;
    this.userId = userId;
  }
}

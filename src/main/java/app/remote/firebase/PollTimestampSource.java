/*
 * Writes the caller's poll timestamp to users/<userId>/last_poll_id, the node that
 * LastPollIdSource reads. It waits for the first value event on that node, then sets the value
 * through the snapshot's reference. The Completable finishes with the write's own outcome, while a
 * cancelled listen fails with the source's localized error.
 */
package app.remote.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the last poll id of the user in firebase database to the value provided by the
 * caller.
 */
public final class PollTimestampSource implements CompletableOnSubscribe {
  public final AppDataSource source;
  public final String userId;
  public final long pollTimestamp;

  @Override
  public final void subscribe(CompletableEmitter emitter) {
    if (emitter == null) {
      Intrinsics.checkNotNullParameter(emitter, "emitter");
      throw null;
    }
    FirebaseDatabase firebaseDatabase = source.getDatabase();

    DatabaseReference reference = firebaseDatabase.getReference(String.format(
        "users/%s/%s", userId, "last_poll_id"));
    Intrinsics.checkNotNullExpressionValue(reference, "firebaseDatabase.getRefe\u2026 userId, \"last_poll_id\"))");
    // The write only starts from inside the first value event, so it needs the listener to be
    // attached and the read to succeed.
    reference.addValueEventListener(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot snapshot) {
        if (snapshot == null) {
          Intrinsics.checkNotNullParameter(snapshot, "snapshot");
          throw null;
        }
        // Writes the new value to the reference of the snapshot
        DatabaseReference snapshotReference = snapshot.getRef();
        // The long is boxed to Long, and setValue stores it as a number. Reading it back through
        // LastPollIdSource gives its digits as a string.
        Long newValue = pollTimestamp;
        snapshotReference.setValue(newValue).addOnCompleteListener(task -> {
          if (task.isSuccessful()) {
            emitter.onComplete();
          } else {
            // Unlike the other error paths, the SDK's own exception reaches the subscriber here,
            // not the message from createError.
            emitter.onError(task.getException());
          }
        });
        // Here this is the anonymous listener. Removing it after the first event keeps the change
        // caused by the write, or any later change, from starting another write.
        reference.removeEventListener(this);
      }

      @Override
      public void onCancelled(DatabaseError error) {
        if (error == null) {
          Intrinsics.checkNotNullParameter(error, "error");
          throw null;
        }
        // This path runs only when the listen itself is cancelled, before any write has started.
        CompletableEmitter resultEmitter = emitter;
        Throwable throwable = source.createError();
        resultEmitter.onError(throwable);
      }
    });
  }

  public PollTimestampSource(AppDataSource source, String userId, long pollTimestamp) {
    this.source = source;
    this.userId = userId;
    this.pollTimestamp = pollTimestamp;
  }
}

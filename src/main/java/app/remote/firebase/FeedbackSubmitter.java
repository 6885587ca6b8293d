/*
 * Writes one feedback record as a new document in the users-feedback Firestore collection and ties
 * the returned Task to a Completable. On success, FeedbackSuccessListener completes the
 * Completable. On failure, it fails with the source's localized error. Both callbacks run on the
 * main thread. The Firestore instance comes from getInstance, not from the database choice in
 * AppDataSource.
 */
package app.remote.firebase;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Feedback submission to firestore server
 * */
public final class FeedbackSubmitter implements CompletableOnSubscribe {
  public final AppDataSource source;
  public final String email;
  public final String feedback;
  public final String username;
  public final String socialId;

  @Override
  public final void subscribe(CompletableEmitter emitter) {
    if (emitter == null) {
      Intrinsics.checkNotNullParameter(emitter, "emitter");
      throw null;
    }
    // This takes the default Firestore instance, independent of the session store's readiness
    // flag.
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    Intrinsics.checkNotNullExpressionValue(db, "FirebaseFirestore.getInstance()");

    HashMap feedbackMap;
    // The email must be non-null, because length() is called on it. An empty email sends social_id
    // with no email field, and a non-empty email sends email with no social_id. Either way the map
    // holds four keys: feedback, username, one identity field and created_at.
    if (email.length() == 0) {
      // serverTimestamp is a marker that Firestore replaces with the server's time when it writes
      // the document.
      feedbackMap = MapsKt.hashMapOf(new Pair[]{new Pair<>("feedback", feedback), new Pair<>("username", username), new Pair<>("social_id", socialId), new Pair<>("created_at", FieldValue.serverTimestamp())});
    } else {
      feedbackMap = MapsKt.hashMapOf(new Pair[]{new Pair<>("feedback", feedback), new Pair<>("username", username), new Pair<>("email", email), new Pair<>("created_at", FieldValue.serverTimestamp())});
    }
    // A fresh id per call, so repeated submissions add new documents instead of overwriting one.
    // "users-feedback" plus one document id gives two segments; any odd count means a collection
    // path and is rejected.
    // Checked before queueing, so a terminated client throws here instead of failing the emitter.
    Task<DocumentReference> task = db.collection("users-feedback").add(feedbackMap);
    // Both listeners share one emitter, so the first outcome to arrive ends the Completable.
    FeedbackSuccessListener successListener = new FeedbackSuccessListener<>(emitter);
    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
    OnFailureListener failureListener = new OnFailureListener() {
      @Override
      public final void onFailure(Exception exception) {
        // The task's exception is discarded. Subscribers see only the message from createError.
        Intrinsics.checkNotNullParameter(exception, "it");
        CompletableEmitter completableEmitter = emitter;
        Throwable throwable = source.createError();
        completableEmitter.onError(throwable);
      }
    };
    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
  }

  public FeedbackSubmitter(AppDataSource source, String email, String feedback, String username, String socialId) {
    this.source = source;
    this.email = email;
    this.feedback = feedback;
    this.username = username;
    this.socialId = socialId;
  }
}

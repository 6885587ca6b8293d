/*
 * Completes the feedback Completable once the Firestore add task succeeds, passing nothing
 * downstream because a Completable carries no value.
 */
package app.remote.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import io.reactivex.CompletableEmitter;

/**
 * Feedback submission success listener
 * */
public final class FeedbackSuccessListener<TResult> implements OnSuccessListener<Object> {
  /**
   * The same emitter is held by the failure listener in FeedbackSubmitter, so only one of the two
   * terminal calls takes effect.
   */
  public final CompletableEmitter emitter;

  @Override
  public void onSuccess(Object result) {
    DocumentReference documentReference = (DocumentReference) result;
    emitter.onComplete();
  }

  public FeedbackSuccessListener(CompletableEmitter emitter) {
    this.emitter = emitter;
  }
}

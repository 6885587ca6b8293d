/*
 * Cancellable that detaches one BreakingNewsListener from the reference it was added to when the
 * Flowable's subscriber disposes.
 */
package app.remote.firebase;

import com.google.firebase.database.DatabaseReference;
import io.reactivex.functions.Cancellable;

/**
 * Removes the breaking news listener from its reference on cancellation
 * */
public final class ListenerRemover implements Cancellable {
  public final DatabaseReference reference;
  public final BreakingNewsListener listener;

  @Override
  public final void cancel() {
    // Removal matches by listener instance, which is why the exact listener that was added is
    // stored here.
    reference.removeEventListener(listener);
  }

  public  ListenerRemover(DatabaseReference reference, BreakingNewsListener listener) {
    this.reference = reference;
    this.listener = listener;
  }
}

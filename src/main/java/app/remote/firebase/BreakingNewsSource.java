package app.remote.firebase;

import com.google.firebase.database.DatabaseReference;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

/**
 * Streams the breaking news from firebase database
 */
public final class BreakingNewsSource<T> implements FlowableOnSubscribe<T> {
  public final AppDataSource source;

  @Override
  public final void subscribe(FlowableEmitter<T> emitter) {
    if (emitter == null) {
      Intrinsics.checkNotNullParameter(emitter, "emitter");
      throw null;
    }
    DatabaseReference reference = source.getDatabase().getReference("notifiers/breaking_news");
    Intrinsics.checkNotNullExpressionValue(reference, "firebaseDatabase.getReference(BREAKING_NEWS_URL)");
    BreakingNewsListener valueEventListener = new BreakingNewsListener(this, emitter);
    // The listener is attached before cancellation is wired, so a value can arrive before the
    // remover is registered.
    reference.addValueEventListener(valueEventListener);

    ListenerRemover remover = new ListenerRemover(reference, valueEventListener);

    // Removes the listener once the emitter is cancelled
    // Ties removal of this exact listener instance to disposal of the emitter.
    emitter.setCancellable(remover);
  }

  public BreakingNewsSource(AppDataSource source) {
    this.source = source;
  }
}

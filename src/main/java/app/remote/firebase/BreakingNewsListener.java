/*
 * Emits each value update at the breaking-news node as a converted item on a Flowable, for as long
 * as the listener stays attached. A node with no value ends the stream with an error.
 */
package app.remote.firebase;

import app.remoteconfig.BreakingNewsItem;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import io.reactivex.FlowableEmitter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Breaking news value event listener
 * */
public final class BreakingNewsListener implements ValueEventListener {
  public final BreakingNewsSource source;
  public final FlowableEmitter emitter;

  @Override
  public void onDataChange(DataSnapshot snapshot) {
    if (snapshot == null) {
      Intrinsics.checkNotNullParameter(snapshot, "snapshot");
      throw null;
    }

    // An absent node maps to null here and takes the error branch. After onError, the emitter
    // drops any later items even if the node is filled again.
    BreakingNewsItem newsItem = snapshot.getValue(BreakingNewsItem.class);
    if (newsItem != null) {
      emitter.onNext(newsItem.toBreakingNews());
    } else {

      // The error factory is reached through the AppDataSource held by BreakingNewsSource.
      Throwable throwable = source.source.createError();
      emitter.onError(throwable);
    }
  }

  @Override
  public void onCancelled(DatabaseError error) {
    if (error == null) {
      Intrinsics.checkNotNullParameter(error, "error");
      throw null;
    }
    // Subscribers get the localized message from createError, not the DatabaseError.
    Throwable throwable = source.source.createError();
    emitter.onError(throwable);
  }

  public BreakingNewsListener(BreakingNewsSource source, FlowableEmitter emitter) {
    this.source = source;
    this.emitter = emitter;
  }
}

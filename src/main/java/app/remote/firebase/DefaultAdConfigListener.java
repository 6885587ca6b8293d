package app.remote.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default ad configuration
 * */
public final class DefaultAdConfigListener implements ValueEventListener {

  public final AdConfigListener listener;

  @Override
  public void onCancelled(DatabaseError error) {
    Intrinsics.checkNotNullParameter(error, "error");
    // The database error is dropped in favour of createError(), as in AdConfigListener.
    Throwable throwable = listener.fetcher.source.createError();
    listener.emitter.onError(throwable);
  }

  @Override
  public void onDataChange(DataSnapshot snapshot) {
    Intrinsics.checkNotNullParameter(snapshot, "snapshot");

    String defaultAdId = snapshot.getValue(String.class);
    if (defaultAdId != null) {
      listener.emitter.onSuccess(defaultAdId);
    } else {
      listener.emitter.onSuccess("");
    }
  }

  public DefaultAdConfigListener(AdConfigListener listener) {
    this.listener = listener;
  }
}

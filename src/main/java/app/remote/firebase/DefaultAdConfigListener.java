/*
 * Second-stage listener for the fallback ad key chosen by AdConfigListener. It resolves the same
 * Single through that listener's emitter.
 */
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
    if (error == null) {
      Intrinsics.checkNotNullParameter(error, "error");
      throw null;
    }
    // The error factory and emitter are both reached through the AdConfigListener this was built
    // from.
    Throwable throwable = listener.fetcher.source.createError();
    listener.emitter.onError(throwable);
  }

  @Override
  public void onDataChange(DataSnapshot snapshot) {
    if (snapshot == null) {
      Intrinsics.checkNotNullParameter(snapshot, "snapshot");
      throw null;
    }

    String defaultAdId = snapshot.getValue(String.class);
    if (defaultAdId != null) {
      listener.emitter.onSuccess(defaultAdId);
    } else {
      // A missing default still succeeds, with an empty string. Absent data therefore never fails
      // the ad Single, and only a cancelled read does.
      listener.emitter.onSuccess("");
    }
  }

  public DefaultAdConfigListener(AdConfigListener listener) {
    this.listener = listener;
  }
}

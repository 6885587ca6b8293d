/*
 * Handles the variant-key lookup started by AdConfigFetcher. A non-null string value succeeds the
 * Single at once. A null value starts a second lookup at a default key, handled by
 * DefaultAdConfigListener through this object's emitter. A cancelled read fails with the source's
 * localized error rather than the database error.
 */
package app.remote.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;

/**
 * Ad configuration fetch listener
 */
public final class AdConfigListener implements ValueEventListener {
  /**
   * DefaultAdConfigListener reaches both the variant flags and the error factory through this
   * field.
   */
  public final AdConfigFetcher fetcher;
  public final SingleEmitter emitter;
  public final FirebaseDatabase firebaseDatabase;

  @Override
  public void onDataChange(DataSnapshot snapshot) {
    if (snapshot == null) {
      Intrinsics.checkNotNullParameter(snapshot, "snapshot");
      throw null;
    }

    String defaultAdId = snapshot.getValue(String.class);
    if (defaultAdId != null) {
      emitter.onSuccess(defaultAdId);
    } else {
      FirebaseDatabase database = firebaseDatabase;
      // Only adsVariantA decides the fallback, and B is ignored. For example, a B-only subscriber
      // that found no "_ads_3" value reads "_default_ads_2".
      String ad_key = fetcher.adsVariantA ? "_default_ads_1" : "_default_ads_2";
      Query defaultAdReference = database.getReference(String.format("configurations/android/ads/%s", ad_key));
      Intrinsics.checkNotNullExpressionValue(defaultAdReference, "firebaseDatabase.getRefe\u2026EY else DEFAULT_AD2_KEY))");
      // The second listener shares this object's emitter, so the same Single is resolved by
      // whichever lookup produces a result.
      DefaultAdConfigListener valueEventListener = new DefaultAdConfigListener(this);
      defaultAdReference.addValueEventListener(valueEventListener);
      Intrinsics.checkNotNullExpressionValue(valueEventListener, "defaultAdReference.addVa\u2026                       })");
    }
  }

  @Override
  public void onCancelled(DatabaseError error) {
    if (error == null) {
      Intrinsics.checkNotNullParameter(error, "error");
      throw null;
    }
    // The DatabaseError's details are dropped, and subscribers see only the message from
    // createError.
    SingleEmitter resultEmitter = emitter;
    Throwable throwable = fetcher.source.createError();
    resultEmitter.onError(throwable);
  }

  public AdConfigListener(AdConfigFetcher fetcher, SingleEmitter emitter, FirebaseDatabase firebaseDatabase) {
    this.fetcher = fetcher;
    this.emitter = emitter;
    this.firebaseDatabase = firebaseDatabase;
  }
}

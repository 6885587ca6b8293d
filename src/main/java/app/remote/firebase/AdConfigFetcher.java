/*
 * Builds a lookup key from the language code and the two variant flags. It listens on that key
 * under configurations/android/ads in the database that AppDataSource picks, and passes each
 * result to AdConfigListener. That listener resolves the Single with an ad id or moves on to a
 * default key. When the subscriber disposes, the cancellable detaches the listener added here.
 */
package app.remote.firebase;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Fetches the ad id from firebase database as per the language selected by the user
 */
public final class AdConfigFetcher<T> implements SingleOnSubscribe<T> {
  public final AppDataSource source;
  public final String languageCode;
  public final boolean adsVariantA;
  public final boolean adsVariantB;

  @Override
  public final void subscribe(SingleEmitter<T> parent_emitter) {

    if (parent_emitter == null) {
      Intrinsics.checkNotNullParameter(parent_emitter, "parent_emitter");
      throw null;
    }
    StringBuilder adGroupId = new StringBuilder();
    // Dashes become underscores and a leading underscore is added, so "en-US" becomes "_en_US".
    adGroupId.append("_").append(languageCode.replace("-", "_"));
    // Only A set gives "_ads_1" and only B set gives "_ads_3". Both set or neither set gives
    // "_ads_2". For example, "en-US" with only A set reads
    // configurations/android/ads/_en_US_ads_1.
    if (adsVariantA && !adsVariantB) {
      adGroupId.append("_ads_1");
    } else if (!adsVariantA && adsVariantB) {
      adGroupId.append("_ads_3");
    } else {
      adGroupId.append("_ads_2");
    }

    FirebaseDatabase firebaseDatabase = source.getDatabase();
    Query reference = firebaseDatabase.getReference(String.format(
        "configurations/android/ads/%s", adGroupId.toString()));
    Intrinsics.checkNotNullExpressionValue(reference, "firebaseDatabase.getRefe\u2026tringBuilder.toString()))");
    // The same database instance goes to the listener, so any fallback lookup reads the same
    // database as this one.
    final ValueEventListener listener = new AdConfigListener(this, parent_emitter, firebaseDatabase);
    reference.addValueEventListener(listener);
    // This removes exactly the listener instance added above, so a disposed subscriber gets no
    // later value events from this key.
    parent_emitter.setCancellable(new Cancellable() {
      @Override
      public void cancel() {
        reference.removeEventListener(listener);
      }
    });
  }

  public AdConfigFetcher(AppDataSource source, String languageCode, boolean adsVariantA, boolean adsVariantB) {
    this.source = source;
    this.languageCode = languageCode;
    this.adsVariantA = adsVariantA;
    this.adsVariantB = adsVariantB;
  }
}

package app.remote.firebase;

import a.f.d.n.p;
import kotlin.jvm.internal.Intrinsics;

import t.c.q_2;
import t.c.s_2;

/**
 * Fetches the ad id from firebase database as per the language selected by the user
 */
public final class AdConfigFetcher<T> implements s_2<T> {
  public final AppDataSource source;
  public final String languageCode;
  public final boolean adsVariantA;
  public final boolean adsVariantB;

  @Override
  public final void a(q_2<T> parent_emitter) {

    if (parent_emitter == null) {
      Intrinsics.a("parent_emitter");
      throw null;
    }
    // For languageCode "en-US" with only adsVariantA set, the key is "_en_US_ads_1"; both flags
    // set or both clear give "_en_US_ads_2".
    StringBuilder adGroupId = new StringBuilder();
    adGroupId.append("_").append(languageCode.replace("-", "_"));
    if (adsVariantA && !adsVariantB) {
      adGroupId.append("_ads_1");
    } else if (!adsVariantA && adsVariantB) {
      adGroupId.append("_ads_3");
    } else {
      adGroupId.append("_ads_2");
    }

    // Each subscription resolves the database again, so the base URL follows the current isReady()
    // value.
    a.f.d.n.h firebaseDatabase = source.getDatabase();
    p reference = firebaseDatabase.b(String.format(
        "configurations/android/ads/%s", adGroupId.toString()));
    Intrinsics.a(reference, "firebaseDatabase.getRefe\u2026tringBuilder.toString()))");
    reference.a(new AdConfigListener(this, parent_emitter, firebaseDatabase));
  }

  public AdConfigFetcher(AppDataSource source, String languageCode, boolean adsVariantA, boolean adsVariantB) {
    this.source = source;
    this.languageCode = languageCode;
    this.adsVariantA = adsVariantA;
    this.adsVariantB = adsVariantB;
  }
}

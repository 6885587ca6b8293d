package app.remote.firebase;

import a.f.d.n.p;
import a.f.d.n.u_2;
import kotlin.jvm.internal.Intrinsics;

import t.c.q_2;

/**
 * Ad configuration fetch listener
 */
public final class AdConfigListener implements u_2 {
  public final AdConfigFetcher fetcher;
  public final q_2 emitter;
  public final a.f.d.n.h firebaseDatabase;

  @Override
  public void a(a.f.d.n.a_2 snapshot) {
    if (snapshot == null) {
      Intrinsics.a("snapshot");
      throw null;
    }
    Object snapShotVal = snapshot.a_6.a_6.getValue();

    String defaultAdId = a.f.d.n.y.z0.p.a_2.a(snapShotVal, String.class);
    // A missing or non-string value does not fail the request; it triggers a second lookup of the
    // shared default key.
    if (defaultAdId != null) {
      ((t.c.y.e.d.a_2.a_3) emitter).a(defaultAdId);
    } else {
      a.f.d.n.h database = firebaseDatabase;
      // Only adsVariantA chooses the first default; variant B alone falls back to
      // "_default_ads_2", like the case with neither flag.
      String ad_key = fetcher.adsVariantA ? "_default_ads_1" : "_default_ads_2";
      p defaultAdReference = database.b(String.format("configurations/android/ads/%s", ad_key));
      Intrinsics.a(defaultAdReference, "firebaseDatabase.getRefe\u2026EY else DEFAULT_AD2_KEY))");
      DefaultAdConfigListener valueEventListener = new DefaultAdConfigListener(this);
      defaultAdReference.a(valueEventListener);
      Intrinsics.a(valueEventListener, "defaultAdReference.addVa\u2026                       })");
    }
  }

  @Override
  public void a(a.f.d.n.b error) {
    if (error == null) {
      Intrinsics.a("error");
      throw null;
    }
    // The database error is replaced by the localized createError() throwable, so its details
    // never reach subscribers.
    t.c.y.e.d.a_2.a_3 resultEmitter = (t.c.y.e.d.a_2.a_3) emitter;
    Throwable throwable = fetcher.source.createError();
    resultEmitter.a(throwable);
  }

  public AdConfigListener(AdConfigFetcher fetcher, q_2 emitter, a.f.d.n.h firebaseDatabase) {
    this.fetcher = fetcher;
    this.emitter = emitter;
    this.firebaseDatabase = firebaseDatabase;
  }
}

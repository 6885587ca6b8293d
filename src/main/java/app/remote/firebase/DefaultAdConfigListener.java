package app.remote.firebase;

import a.f.d.n.u_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Default ad configuration
 * */
public final class DefaultAdConfigListener implements u_2 {

  public final AdConfigListener listener;

  @Override
  public void a(a.f.d.n.b error) {
    if (error == null) {
      Intrinsics.a("error");
      throw null;
    }
    // The database error is dropped in favour of createError(), as in AdConfigListener.
    t.c.y.e.d.a_2.a_3 resultEmitter = (t.c.y.e.d.a_2.a_3) listener.emitter;
    Throwable throwable = listener.fetcher.source.createError();
    resultEmitter.a(throwable);
  }

  @Override
  public void a(a.f.d.n.a_2 snapshot) {
    if (snapshot == null) {
      Intrinsics.a("snapshot");
      throw null;
    }
    Object snapShotVal = snapshot.a_6.a_6.getValue();

    String defaultAdId = a.f.d.n.y.z0.p.a_2.a(snapShotVal, String.class);
    if (defaultAdId != null) {
      ((t.c.y.e.d.a_2.a_3) listener.emitter).a(defaultAdId);
    } else {
      ((t.c.y.e.d.a_2.a_3) listener.emitter).a("");
    }
  }

  public DefaultAdConfigListener(AdConfigListener listener) {
    this.listener = listener;
  }
}

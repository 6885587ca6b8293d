package app.remote.firebase;

import a.f.b.d.h.a.vl2;
import a.f.d.n.u_2;
import app.remoteconfig.BreakingNewsItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Breaking news value event listener
 * */
public final class BreakingNewsListener implements u_2 {
  public final BreakingNewsSource source;
  public final t.c.h emitter;

  @Override
  public void a(a.f.d.n.a_2 snapshot) {
    if (snapshot == null) {
      Intrinsics.a("snapshot");
      throw null;
    }
    Object snapShotVal = snapshot.a_6.a_6.getValue();

    BreakingNewsItem newsItem = a.f.d.n.y.z0.p.a_2.a(snapShotVal, BreakingNewsItem.class);
    if (newsItem != null) {
      // Every change under "notifiers/breaking_news" becomes one more item on the stream.
      emitter.a(newsItem.toBreakingNews());
    } else {

      Throwable throwable = source.source.createError();
      // When the emitter does not accept the error, it is passed to vl2.a instead.
      if (!((t.c.y.e.b.b.a_2) emitter).c(throwable)) {
        vl2.a(throwable);
      }
    }
  }

  @Override
  public void a(a.f.d.n.b error) {
    if (error == null) {
      Intrinsics.a("error");
      throw null;
    }
    // The database error itself is discarded in favour of createError().
    Throwable throwable = source.source.createError();
    if (!((t.c.y.e.b.b.a_2) emitter).c(throwable)) {
      vl2.a(throwable);
    }
  }

  public BreakingNewsListener(BreakingNewsSource source, t.c.h emitter) {
    this.source = source;
    this.emitter = emitter;
  }
}

package app.remote.firebase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Streams the breaking news from firebase database
 */
public final class BreakingNewsSource<T> implements t.c.i<T> {
  public final AppDataSource source;

  @Override
  public final void a(t.c.h<T> emitter) {
    if (emitter == null) {
      Intrinsics.a("emitter");
      throw null;
    }
    a.f.d.n.e reference = source.getDatabase().b("notifiers/breaking_news");
    Intrinsics.a(reference, "firebaseDatabase.getReference(BREAKING_NEWS_URL)");
    BreakingNewsListener valueEventListener = new BreakingNewsListener(this, emitter);
    // The listener is attached before cancellation is wired, so a value can arrive before the
    // remover is registered.
    reference.a(valueEventListener);

    ListenerRemover remover = new ListenerRemover(reference, valueEventListener);

    // Removes the listener once the emitter is cancelled
    t.c.y.e.b.b.a_2 baseEmitter = (t.c.y.e.b.b.a_2) emitter;
    t.c.y.a.a_2 disposable = new t.c.y.a.a_2(remover);
    t.c.y.a.f serial = baseEmitter.b;
    if (serial == null) {
      throw null;
    }
    // Ties removal of this exact listener instance to disposal of the emitter.
    t.c.y.a.c.b(serial, disposable);
  }

  public BreakingNewsSource(AppDataSource source) {
    this.source = source;
  }
}

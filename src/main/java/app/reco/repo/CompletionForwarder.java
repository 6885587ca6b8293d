package app.reco.repo;

import v.k;

/**
 * Forwards complete to wrapped {@link t.c.c}
 */
public final class CompletionForwarder<T> implements t.c.x.c<k> {

  public final Object emitter;

  public CompletionForwarder(Object emitter) {
    this.emitter = emitter;
  }

  /**
   * The unit value is ignored; only completion is signalled.
   */
  @Override public final void a(k unit) {
    ((t.c.y.e.a.a_2.a_3) ((t.c.c) emitter)).a();
  }
}

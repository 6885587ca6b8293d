package app.reco.repo;

/**
 * Forwards error to wrapped {@link t.c.c}
 */
public final class ErrorForwarder<T> implements t.c.x.c<Throwable> {

  public final Object emitter;

  public ErrorForwarder(Object emitter) {
    this.emitter = emitter;
  }

  /**
   * Any failure from either request goes to the emitter's error path.
   */
  @Override public final void a(Throwable throwable) {
    ((t.c.y.e.a.a_2.a_3) ((t.c.c) emitter)).a(throwable);
  }
}

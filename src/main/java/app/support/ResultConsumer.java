package app.support;

/**
 * Passes each value to the wrapped function and returns nothing to the caller.
 */
public final class ResultConsumer implements t.c.x.c {

  public final v.m.a.l function;

  public ResultConsumer(v.m.a.l function) {
    this.function = function;
  }

  @Override
  public final void a(Object value) {
    v.m.b.g.a(this.function.a(value), "invoke(...)");
  }
}

package app.support;

/**
 * Same body as ThrowableLogAction: a() casts b_3 to Logger and passes the Throwable on.
 */
public final class ThrowableLogConsumer extends v.m.b.f
    implements v.m.a.l<Throwable, v.k> {

  @Override
  public Object a(Object value) {
    Throwable throwable = (Throwable) value;
    // A null throwable is never logged; only a non-null one returns v.k.a.
    if (throwable == null) {
      v.m.b.g.a("p1");
      throw null;
    } else {
      ((Logger) this.b_3).logThrowable(throwable);
      return v.k.a;
    }
  }

  @Override
  public final String c() {
    return "e";
  }

  @Override
  public final v.o.c d() {
    return v.m.b.j.a(Logger.class);
  }

  @Override
  public final String e() {
    return "e(Ljava/lang/Throwable;)V";
  }

  public ThrowableLogConsumer(Logger logger) {
    super(1, logger);
  }
}

package app.support;

import t.c.o;

/**
 * The pair of schedulers every use case is built with; neither may be null.
 */
public final class RxSchedulers {

  public final o subscribeOnScheduler;
  public final o observeOnScheduler;

  public RxSchedulers(o subscribeOnScheduler, o observeOnScheduler) {
    super();
    if (subscribeOnScheduler == null) {
      v.m.b.g.a("subscribeOnScheduler");
      throw null;
    } else if (observeOnScheduler == null) {
      v.m.b.g.a("observeOnScheduler");
      throw null;
    } else {
      this.subscribeOnScheduler = subscribeOnScheduler;
      this.observeOnScheduler = observeOnScheduler;
    }
  }
}

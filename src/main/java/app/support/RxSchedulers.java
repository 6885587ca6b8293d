/*
 * Holds the pair of RxJava schedulers that use-case base classes receive through their
 * constructors.
 */
package app.support;

import io.reactivex.Scheduler;

public final class RxSchedulers {

  public final Scheduler subscribeOnScheduler;
  public final Scheduler observeOnScheduler;

  public RxSchedulers(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
    super();
    // Both schedulers must be non-null; the first null one throws, naming its parameter.
    if (subscribeOnScheduler == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscribeOnScheduler, "subscribeOnScheduler");
      throw null;
    } else if (observeOnScheduler == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observeOnScheduler, "observeOnScheduler");
      throw null;
    } else {
      this.subscribeOnScheduler = subscribeOnScheduler;
      this.observeOnScheduler = observeOnScheduler;
    }
  }
}

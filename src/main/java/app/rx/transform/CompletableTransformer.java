/*
 * Base for use cases that complete without a value. Subclasses build the work in
 * createCompletable, and provide returns a deferred Completable so nothing is built before
 * subscription. The schedulers are kept for subclasses.
 */
package app.rx.transform;

import app.support.RxSchedulers;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

public abstract class CompletableTransformer implements Transformer<Completable> {

  /**
   * The schedulers given at construction, public and final so subclasses can apply them to the
   * chains they build.
   */
  public final RxSchedulers transformer;

  public abstract Completable createCompletable();

  public CompletableTransformer(RxSchedulers rxTransformerProvider) {
    transformer = rxTransformerProvider;
  }

  @Override
  public Completable provide() {
    // Deferral makes createCompletable run again for each subscriber.
    final Callable<Completable> callable = new CompletableDeferCallable<>(this);
    return Completable.defer(callable);
  }

}

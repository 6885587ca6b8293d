/*
 * On each call, asks the CompletableTransformer to create a Completable. It then attaches an error
 * callback, a ResultConsumer wrapping a ThrowableLogAction over Logger.INSTANCE, and subscribes
 * and observes on the two schedulers held in the transformer's RxSchedulers.
 */
package app.rx.transform;

import app.support.Logger;
import app.support.ResultConsumer;
import app.support.RxSchedulers;
import app.support.ThrowableLogAction;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

public final class CompletableDeferCallable<V> implements Callable<Completable> {

  public final CompletableTransformer transformer;

  public CompletableDeferCallable(CompletableTransformer transformer) {
    this.transformer = transformer;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Completable call() {
    final Completable completable = transformer.createCompletable();
    final RxSchedulers rxSchedulers = transformer.transformer;
    return completable
        .doOnError(new ResultConsumer(new ThrowableLogAction(Logger.INSTANCE)))
        .subscribeOn(rxSchedulers.subscribeOnScheduler)
        .observeOn(rxSchedulers.observeOnScheduler);
  }

}

/*
 * On each call(), takes a fresh Single from the SingleTransformer's createSingle(). It hooks a
 * ResultConsumer over a ThrowableLogHandler onto errors without swallowing them, and moves
 * subscription and observation onto the transformer's RxSchedulers.
 */
package app.rx.transform;

import app.support.Logger;
import app.support.ResultConsumer;
import app.support.RxSchedulers;
import app.support.ThrowableLogHandler;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class SingleDeferCallable<V> implements Callable<Single<V>> {

  public final SingleTransformer<V> transformer;

  public SingleDeferCallable(SingleTransformer<V> transformer) {
    this.transformer = transformer;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Single<V> call() {
    final Single<V> single = transformer.createSingle();
    final RxSchedulers rxSchedulers = transformer.transformer;
    return single
        .doOnError(new ResultConsumer(new ThrowableLogHandler(Logger.INSTANCE)))
        .subscribeOn(rxSchedulers.subscribeOnScheduler)
        .observeOn(rxSchedulers.observeOnScheduler);
  }
}

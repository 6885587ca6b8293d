package app.rx.transform;

import app.core.cache.store.CacheStore;
import app.core.cache.store.CacheStoreOnSubscribe;
import app.core.domain.support.FlowableErrorLogger;
import app.support.ResultConsumer;
import app.support.RxSchedulers;
import app.support.ThrowableLogHandler;
import app.core.domain.usecase.store.ObserveStoreUseCase;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/**
 * Built at each subscription; the provider must be an ObserveStoreUseCase, or the cast below
 * fails.
 */
public final class FlowableDeferCallable<V> implements Callable<Flowable<V>> {

  public final FlowableProvider<V> transformer;

  public FlowableDeferCallable(FlowableProvider<V> transformer) {
    this.transformer = transformer;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Flowable<V> call() {
    // the flowable is created from the store of the use case
    final CacheStore store = ((ObserveStoreUseCase) transformer).store;
    // BUFFER keeps every emission while downstream is slow; that buffer has no size limit.
    final Flowable<V> observable = Flowable.create(new CacheStoreOnSubscribe(store), BackpressureStrategy.BUFFER);
    final RxSchedulers rxTransformerProvider = transformer.transformerProvider;
    // Errors are logged and still passed downstream; work runs on computation, results arrive on
    // the main thread.
    return observable
        .doOnError(new ResultConsumer(new FlowableErrorLogger(ThrowableLogHandler.INSTANCE)))
        .subscribeOn(rxTransformerProvider.computation)
        .observeOn(rxTransformerProvider.mainThread);
  }
}

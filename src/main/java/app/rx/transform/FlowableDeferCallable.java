/*
 * Builds the Flowable that FlowableTransformer.provide() hands to Flowable.defer, so call() runs
 * once per subscriber. It takes the result of createFlowable() and adds a doOnError hook that sees
 * errors but still passes them downstream. It then applies subscribeOn and observeOn with the
 * schedulers from the transformer's RxSchedulers.
 */
package app.rx.transform;

import app.support.Logger;
import app.support.ResultConsumer;
import app.support.RxSchedulers;
import app.support.ThrowableLogConsumer;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/**
 * Built at each subscription; the flowable comes from the provider's createFlowable.
 */
public final class FlowableDeferCallable<V> implements Callable<Flowable<V>> {

  public final FlowableTransformer<V> transformer;

  public FlowableDeferCallable(FlowableTransformer<V> transformer) {
    this.transformer = transformer;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Flowable<V> call() {
    // the flowable is created by the use case
    final Flowable<V> observable = transformer.createFlowable();
    final RxSchedulers rxTransformerProvider = transformer.transformerProvider;
    return observable
        .doOnError(new ResultConsumer(new ThrowableLogConsumer(Logger.INSTANCE)))
        .subscribeOn(rxTransformerProvider.subscribeOnScheduler)
        .observeOn(rxTransformerProvider.observeOnScheduler);
  }
}

package app.rx.transform;

import app.support.RxSchedulers;

import io.reactivex.Flowable;

/**
 * Provides a flowable that is deferred until subscription.
 */
public abstract class FlowableTransformer<T> implements Transformer<Flowable<T>> {

  public final RxSchedulers transformerProvider;

  /**
   * Called once for each subscription to the deferred Flowable.
   */
  public abstract Flowable<T> createFlowable();

  public FlowableTransformer(RxSchedulers rxTransformerProvider) {
    transformerProvider = rxTransformerProvider;
  }

  /**
   * provides the deferred flowable
   */
  @Override
  public Flowable<T> provide() {
    // defer builds the chain only at subscribe time, once for each subscriber.
    return Flowable.defer(new FlowableDeferCallable<>(this));
  }
}

/*
 * Base for use cases that yield one value. Subclasses build the chain in createSingle, and provide
 * wraps it through SingleDeferCallable so nothing runs until something subscribes.
 */
package app.rx.transform;

import app.support.RxSchedulers;

import io.reactivex.Single;

public abstract class SingleTransformer<T> implements Transformer<Single<T>> {

  public final RxSchedulers transformer;
  /**
   * Called once for each subscription to the deferred Single.
   */
  public abstract Single<T> createSingle();

  public SingleTransformer(RxSchedulers rxTransformerProvider) {
    transformer = rxTransformerProvider;
  }

  @Override
  public Single<T> provide() {
   // Each call returns a new deferred Single. Subscribing to it twice builds the chain twice.
   return Single.defer(new SingleDeferCallable<>(this));
  }
}

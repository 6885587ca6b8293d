/*
 * Passes each received Throwable to a CompletableEmitter's onError; the emitter is stored as
 * Object and cast per call.
 */
package app.reco.repo;

/**
 * Forwards error to wrapped {@link t.c.c}
 */
public final class ErrorForwarder<T> implements io.reactivex.functions.Consumer<Throwable> {

  public final Object emitter;

  public ErrorForwarder(Object emitter) {
    this.emitter = emitter;
  }

  @Override public final void accept(Throwable throwable) {
    ((io.reactivex.CompletableEmitter) emitter).onError(throwable);
  }
}

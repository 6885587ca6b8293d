/*
 * Completes a CompletableEmitter when given a Unit value; the emitter is stored as Object and cast
 * on each call.
 */
package app.reco.repo;

import io.reactivex.CompletableEmitter;

import kotlin.Unit;

/**
 * Forwards complete to wrapped {@link t.c.c}
 */
public final class CompletionForwarder<T> implements io.reactivex.functions.Consumer<Unit> {

  public final Object emitter;

  public CompletionForwarder(Object emitter) {
    this.emitter = emitter;
  }

  @Override public final void accept(Unit unit) {
    ((CompletableEmitter) emitter).onComplete();
  }
}

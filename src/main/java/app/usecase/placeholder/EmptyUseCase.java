package app.usecase.placeholder;

import app.data.network.ApiServiceHolder;
import app.rx.transform.CompletableTransformer;
import app.support.RxSchedulers;

import io.reactivex.Completable;

import app.util.jvm.g;

/**
 * Completes with whatever the holder's delegate returns.
 */
public final class EmptyUseCase extends CompletableTransformer {
  public final ApiServiceHolder gateway;


  public EmptyUseCase(RxSchedulers rxTransformerProvider, ApiServiceHolder entityGateway) {
    super(rxTransformerProvider);
    if (rxTransformerProvider == null) {
      g.a("rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      g.a("entityGateway");
      throw null;
    }
    this.gateway = entityGateway;
  }

  @Override
  public Completable createCompletable() {
    // execute() is called on every createCompletable call, not once per instance.
    return gateway.delegate.execute();
  }
}

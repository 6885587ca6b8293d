/*
 * Exposes a Completable taken directly from the gateway's apiService through getRxAdapter; the use
 * case adds no work of its own beyond the constructor's null checks.
 */
package app.usecase.placeholder;

import app.data.network.ApiServiceHolder;
import app.rx.transform.CompletableTransformer;
import app.support.RxSchedulers;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyUseCase extends CompletableTransformer {
  public final ApiServiceHolder gateway;


  public EmptyUseCase(RxSchedulers rxTransformerProvider, ApiServiceHolder entityGateway) {
    super(rxTransformerProvider);
    if (rxTransformerProvider == null) {
      Intrinsics.checkNotNullParameter(rxTransformerProvider, "rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    }
    this.gateway = entityGateway;
  }

  @Override
  public Completable createCompletable() {
    // getRxAdapter is read again on each call and is not stored in a field.
    return gateway.apiService.getRxAdapter();
  }
}

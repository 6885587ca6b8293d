/*
 * Completable use case that runs a ConfigFetcher against the database gateway, built with the
 * shared schedulers.
 */
package app.usecases;

import app.remote.firebase.AppDataSource;
import app.remote.firebase.ConfigFetcher;
import app.gateways.DatabaseEntityGateway;
import app.support.RxSchedulers;
import app.rx.transform.CompletableTransformer;

import io.reactivex.Completable;

public final class DatabaseSaveUseCase extends CompletableTransformer {

  public final DatabaseEntityGateway databaseEntityGateway;

  public DatabaseSaveUseCase(
      RxSchedulers rxTransformerProvider, DatabaseEntityGateway databaseEntityGateway) {
    super(rxTransformerProvider);
    // The first null argument throws, naming its parameter.
    if (rxTransformerProvider == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxTransformerProvider, "rxTransformerProvider");
      throw null;
    } else if (databaseEntityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseEntityGateway, "entityGateway");
      throw null;
    } else {
      this.databaseEntityGateway = databaseEntityGateway;
    }
  }

  @Override
  public Completable createCompletable() {
    // The gateway must actually be an AppDataSource, or this cast throws ClassCastException.
    AppDataSource dataSource = (AppDataSource) this.databaseEntityGateway;
    // Completable.create invokes the fetcher once per subscription, so nothing runs until
    // subscribe.
    Completable completable = Completable.create(new ConfigFetcher(dataSource));
    return completable;
  }
}

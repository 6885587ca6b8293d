package app.usecases;

import app.remote.firebase.AppDataSource;
import app.remote.firebase.ConfigFetcher;
import app.gateways.DatabaseEntityGateway;
import app.support.RxSchedulers;
import app.rx.transform.CompletableTransformer;

/**
 * Runs ConfigFetcher on the gateway's data source as a completable.
 */
public final class DatabaseSaveUseCase extends CompletableTransformer {

  public final DatabaseEntityGateway databaseEntityGateway;

  public DatabaseSaveUseCase(
      RxSchedulers rxTransformerProvider, DatabaseEntityGateway databaseEntityGateway) {
    super(rxTransformerProvider);
    if (rxTransformerProvider == null) {
      v.m.b.g.a("rxTransformerProvider");
      throw null;
    } else if (databaseEntityGateway == null) {
      v.m.b.g.a("entityGateway");
      throw null;
    } else {
      this.databaseEntityGateway = databaseEntityGateway;
    }
  }

  @Override
  public t.c.b createCompletable() {
    // The gateway must be an AppDataSource; any other implementation fails this cast with
    // ClassCastException.
    AppDataSource dataSource = (AppDataSource) this.databaseEntityGateway;
    // A new fetcher and completable are built on each call.
    t.c.b completable = t.c.b.a(new ConfigFetcher(dataSource));
    return completable;
  }
}

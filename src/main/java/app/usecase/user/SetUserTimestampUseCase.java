/*
 * Passes a timestamp for a user to the app data source. createCompletable casts the gateway to
 * AppDataSource and wraps a PollTimestampSource holding the user id and timestamp in
 * Completable.create. The source's subscribe logic runs each time the returned Completable is
 * subscribed, and it completes or errors according to that source. The gateway must be an
 * AppDataSource.
 */
package app.usecase.user;

import app.gateways.DatabaseEntityGateway;
import app.remote.firebase.AppDataSource;
import app.remote.firebase.PollTimestampSource;
import app.rx.transform.CompletableTransformer;
import app.support.RxSchedulers;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class SetUserTimestampUseCase extends CompletableTransformer {
  public final DatabaseEntityGateway gateway;
  public final String userId;
  /**
   * Taken as given with no range check; any long, including 0 or a negative value, is passed on.
   */
  public final long timestamp;

  public SetUserTimestampUseCase(RxSchedulers rxSchedulers, DatabaseEntityGateway entityGateway,
      String userId, long timestamp) {
    super(rxSchedulers);
    if (rxSchedulers == null) {
      Intrinsics.checkNotNullParameter(rxSchedulers, "rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    }
    if (userId == null) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      throw null;
    }
    this.gateway = entityGateway;
    this.userId = userId;
    this.timestamp = timestamp;
  }

  @Override
  public Completable createCompletable() {
    DatabaseEntityGateway databaseEntityGateway = this.gateway;
    String str = this.userId;
    long j = this.timestamp;
    AppDataSource dataSource = (AppDataSource) databaseEntityGateway;
    if (dataSource == null) {
      throw null;
    }
    if (str == null) {
      Intrinsics.checkNotNullParameter(str, "userId");
      throw null;
    }
    // Arguments go in the order data source, user id, timestamp, and the same instance serves
    // every subscriber of this Completable.
    final PollTimestampSource onSubscribe = new PollTimestampSource(dataSource, str, j);
    Completable create = Completable.create(onSubscribe);
    Intrinsics.checkNotNullExpressionValue(create, "Completable.create { emi…\n            })\n        }");
    return create;
  }
}

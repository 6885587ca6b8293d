/*
 * Reads a single String for a user from the app data source. createSingle casts the gateway to
 * AppDataSource and wraps a LastPollIdSource built with the user id in Single.create. The source's
 * subscribe logic runs on each subscription and emits the String or an error. The gateway must be
 * an AppDataSource, or the cast throws ClassCastException.
 */
package app.usecase.user;

import app.gateways.DatabaseEntityGateway;
import app.remote.firebase.AppDataSource;
import app.remote.firebase.LastPollIdSource;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class FetchUserIdUseCase extends SingleTransformer<String> {
  public final DatabaseEntityGateway gateway;
  /**
   * Must be non-null; it is passed unchanged to the LastPollIdSource.
   */
  public final String userId;

  public FetchUserIdUseCase(RxSchedulers rxSchedulers, DatabaseEntityGateway entityGateway,
      String userId) {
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
  }

  @Override
  public Single<String> createSingle() {
    DatabaseEntityGateway databaseEntityGateway = this.gateway;
    String str = this.userId;
    AppDataSource dataSource = (AppDataSource) databaseEntityGateway;
    if (dataSource == null) {
      throw null;
    }
    // Repeats the constructor's null check on the local copy, and the exception names the
    // parameter "userId".
    if (str == null) {
      Intrinsics.checkNotNullParameter(str, "userId");
      throw null;
    }
    final LastPollIdSource onSubscribe = new LastPollIdSource(dataSource, str);
    Single<String> maybe = Single.create(onSubscribe);
    Intrinsics.checkNotNullExpressionValue(maybe, "Single.create<String> { …\n            })\n        }");
    return maybe;
  }
}

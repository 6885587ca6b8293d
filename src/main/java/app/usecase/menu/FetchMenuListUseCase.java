/*
 * Reads the menu list: createSingle casts the gateway to AppDataSource and wraps a MenuSource over
 * it in Single.create. The MenuSource's subscribe logic then runs each time the returned Single is
 * subscribed, delivering a MenuListWrapper or an error.
 */
package app.usecase.menu;

import app.gateways.DatabaseEntityGateway;
import app.remote.firebase.AppDataSource;
import app.remote.firebase.MenuSource;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.MenuListWrapper;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class FetchMenuListUseCase extends SingleTransformer<MenuListWrapper> {
  public final DatabaseEntityGateway gateway;

  public FetchMenuListUseCase(RxSchedulers rxSchedulers, DatabaseEntityGateway entityGateway) {
    super(rxSchedulers);
    if (rxSchedulers == null) {
      Intrinsics.checkNotNullParameter(rxSchedulers, "rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    }
    this.gateway = entityGateway;
  }

  @Override
  public Single<MenuListWrapper> createSingle() {
    DatabaseEntityGateway databaseEntityGateway = this.gateway;
    AppDataSource dataSource = (AppDataSource) databaseEntityGateway;
    // A null data source throws NullPointerException before any Single is built.
    if (dataSource == null) {
      throw null;
    }
    // One MenuSource instance is created per createSingle call and is shared by every subscriber
    // of that Single.
    final MenuSource onSubscribe = new MenuSource(dataSource);
    Single<MenuListWrapper> maybe = Single.create(onSubscribe);
    Intrinsics.checkNotNullExpressionValue(maybe, "Single.create<MenuListWr…         })\n            }");
    return maybe;
  }
}

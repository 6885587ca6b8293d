/*
 * Fetches the notifications list. The API service behind the gateway makes the request, and an
 * ApiResponseMapper built around the same repository processes the raw response inside flatMap.
 * NotificationsMapper then turns the result into a NotificationWrapper. The gateway must be a
 * RetrofitAnalyticsRepository, or the cast throws ClassCastException.
 */
package app.usecase.notifications;

import app.data.network.ApiResponseMapper;
import app.data.network.NotificationsMapper;
import app.data.network.RetrofitAnalyticsRepository;
import app.gateways.NotificationEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.NotificationWrapper;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class FetchNotificationsUseCase extends SingleTransformer<NotificationWrapper> {
  public final NotificationEntityGateway gateway;

  public FetchNotificationsUseCase(RxSchedulers rxSchedulers,
      NotificationEntityGateway entityGateway) {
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
  public Single<NotificationWrapper> createSingle() {
    RetrofitAnalyticsRepository retrofitAnalyticsRepository =
        (RetrofitAnalyticsRepository) this.gateway;
    // fetchNotifications takes no arguments, so every instance builds the same request; map runs
    // only after the flatMap stage's Single has emitted.
    Single<NotificationWrapper> map =
        retrofitAnalyticsRepository.apiService.getApiService().fetchNotifications()
            .flatMap(new ApiResponseMapper(retrofitAnalyticsRepository))
            .map(NotificationsMapper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(map, "retrofitApiService\n     … { it.toNotifications() }");
    return map;
  }
}

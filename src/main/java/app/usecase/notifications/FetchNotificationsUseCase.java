package app.usecase.notifications;

import app.data.network.ApiResponseMapper;
import app.data.network.NotificationsMapper;
import app.data.network.RetrofitAnalyticsRepository;
import app.gateways.NotificationEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.NotificationWrapper;

import io.reactivex.Single;

import app.util.jvm.g;

/**
 * Fetches the notification list without caching and maps it to a NotificationWrapper.
 */
public final class FetchNotificationsUseCase extends SingleTransformer<NotificationWrapper> {
  public final NotificationEntityGateway gateway;

  public FetchNotificationsUseCase(RxSchedulers rxSchedulers,
      NotificationEntityGateway entityGateway) {
    super(rxSchedulers);
    if (rxSchedulers == null) {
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
  public Single<NotificationWrapper> createSingle() {
    // The gateway must be a RetrofitAnalyticsRepository, otherwise this throws ClassCastException.
    RetrofitAnalyticsRepository retrofitAnalyticsRepository =
        (RetrofitAnalyticsRepository) this.gateway;
    // ApiResponseMapper, given the repository, handles the raw response first. NotificationsMapper
    // then converts it synchronously.
    Single<NotificationWrapper> map =
        retrofitAnalyticsRepository.retrofitApiService.getRepublicService().fetchNotifications()
            .flatMap(new ApiResponseMapper(retrofitAnalyticsRepository))
            .map(NotificationsMapper.INSTANCE);
    g.a(map, "retrofitApiService\n     … { it.toNotifications() }");
    return map;
  }
}

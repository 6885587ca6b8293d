/*
 * Fetches the corona widget for a given URL through the API service held by the gateway, then
 * turns the raw response into a CoronaWidget with CoronaWidgetMapper. The gateway must really be a
 * ListingRepository, or the cast in createSingle throws ClassCastException.
 */
package app.usecase.corona;

import app.data.network.CoronaWidgetMapper;
import app.data.network.ListingRepository;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.CoronaWidget;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class FetchCoronaWidgetUseCase extends SingleTransformer<CoronaWidget> {
  public final StoriesEntityGateway gateway;
  public final String url;

  public FetchCoronaWidgetUseCase(RxSchedulers rxSchedulers, StoriesEntityGateway entityGateway,
      String url) {
    super(rxSchedulers);
    if (rxSchedulers == null) {
      // The null check reports this parameter under the name "rxTransformerProvider", not
      // "rxSchedulers".
      Intrinsics.checkNotNullParameter(rxSchedulers, "rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    }
    if (url == null) {
      Intrinsics.checkNotNullParameter(url, "url");
      throw null;
    }
    this.gateway = entityGateway;
    this.url = url;
  }

  @Override
  public Single<CoronaWidget> createSingle() {
    ListingRepository listingRepository = (ListingRepository) this.gateway;
    String url = this.url;
    if (url == null) {
      Intrinsics.checkNotNullParameter(url, "url");
      throw null;
    }
    // flatMap hands each response to the mapper, and the Single the mapper returns becomes the
    // result, so the widget arrives only once that inner Single succeeds.
    Single<CoronaWidget> flatMap = listingRepository.apiService.getApiService()
        .fetchCoronaWidgetData(url).flatMap(CoronaWidgetMapper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(flatMap, "retrofitApiService.getRe…  }\n                    }");
    return flatMap;
  }
}

package app.usecase.corona;

import app.data.network.CoronaWidgetMapper;
import app.data.network.ListingRepository;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.CoronaWidget;

import io.reactivex.Single;

import app.util.jvm.g;

/**
 * Fetches widget data from the given url and maps it to a CoronaWidget, with no caching.
 */
public final class FetchCoronaWidgetUseCase extends SingleTransformer<CoronaWidget> {
  public final StoriesEntityGateway gateway;
  public final String url;

  public FetchCoronaWidgetUseCase(RxSchedulers rxSchedulers, StoriesEntityGateway entityGateway,
      String url) {
    super(rxSchedulers);
    if (rxSchedulers == null) {
      g.a("rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      g.a("entityGateway");
      throw null;
    }
    if (url == null) {
      g.a("url");
      throw null;
    }
    this.gateway = entityGateway;
    this.url = url;
  }

  @Override
  public Single<CoronaWidget> createSingle() {
    // The gateway must be a ListingRepository, otherwise this throws ClassCastException.
    ListingRepository listingRepository = (ListingRepository) this.gateway;
    String url = this.url;
    if (url == null) {
      g.a("url");
      throw null;
    }
    // The mapper runs inside flatMap, so it returns a Single rather than a plain value.
    Single<CoronaWidget> flatMap = listingRepository.retrofitApiService.getRepublicService()
        .fetchCoronaWidgetData(url).flatMap(CoronaWidgetMapper.INSTANCE);
    g.a(flatMap, "retrofitApiService.getRe…  }\n                    }");
    return flatMap;
  }
}

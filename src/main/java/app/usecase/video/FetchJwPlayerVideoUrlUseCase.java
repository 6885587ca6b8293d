/*
 * Looks up a video URL through the JW media API call on the gateway's API service, passing the
 * given url. JwVideoMapper then converts the response into a JwPlayerVideoUrl inside flatMap. The
 * gateway must be a ListingRepository, or the cast throws ClassCastException.
 */
package app.usecase.video;

import app.data.network.JwVideoMapper;
import app.data.network.ListingRepository;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.JwPlayerVideoUrl;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class FetchJwPlayerVideoUrlUseCase extends SingleTransformer<JwPlayerVideoUrl> {
  public final StoriesEntityGateway gateway;
  /**
   * Passed as given to fetchVideoUrlUsingJwMediaApi; only null is rejected, so an empty string
   * still reaches the request.
   */
  public final String url;

  public FetchJwPlayerVideoUrlUseCase(RxSchedulers rxSchedulers, StoriesEntityGateway entityGateway,
      String url) {
    super(rxSchedulers);
    if (rxSchedulers == null) {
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
  public Single<JwPlayerVideoUrl> createSingle() {
    ListingRepository listingRepository = (ListingRepository) this.gateway;
    String url = this.url;
    if (url == null) {
      Intrinsics.checkNotNullParameter(url, "url");
      throw null;
    }
    // flatMap lets JwVideoMapper return a Single of its own, which becomes the result.
    Single<JwPlayerVideoUrl> flatMap = listingRepository.apiService.getApiService()
        .fetchVideoUrlUsingJwMediaApi(url).flatMap(JwVideoMapper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(flatMap, "retrofitApiService.getRe…  }\n                    }");
    return flatMap;
  }
}

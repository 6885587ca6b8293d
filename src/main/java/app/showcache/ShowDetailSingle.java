/*
 * Builds a Single with one show's details. The API call for showId goes through the repository's
 * cache wrapper, ContentMapper handles the response through flatMap, and ShowDetailMapper turns
 * the result into a VideoDetailDto. The gateway must be a ContentRepository, or the cast throws
 * ClassCastException.
 */
package app.showcache;

import app.cache.CacheRequestFactory;
import app.data.network.ContentMapper;
import app.data.network.ContentRepository;
import app.data.network.ShowDetailMapper;
import app.gateways.ShowEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.data.retrofit.models.ShowDetailWrapperResponse;
import com.jalralio.domain.entities.VideoDetailDto;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

public final class ShowDetailSingle extends SingleTransformer<VideoDetailDto> {

  public final ShowEntityGateway gateway;
  public final long showId;

  public ShowDetailSingle(RxSchedulers rxSchedulers, ShowEntityGateway gateway, long showId) {
    super(rxSchedulers);
    this.gateway = gateway;
    this.showId =showId;
  }

  @Override public Single<VideoDetailDto> createSingle() {
    ContentRepository repository = (ContentRepository) gateway;
    Single single = repository.cache.createRequest(
        CacheRequestFactory.joinKeys("show_details", Long.valueOf(showId)),
        repository.apiService.getApiService().fetchShowDetails(showId),
        ShowDetailWrapperResponse.class, Long.valueOf(TimeUnit.MINUTES.toMillis(0L)), true)
        .flatMap(new ContentMapper(repository)).map(ShowDetailMapper.INSTANCE);
    return single;
  }
}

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

import t.c.p;

/**
 * Loads the details of one show through the repository's response cache.
 */
public final class ShowDetailSingle extends SingleTransformer<VideoDetailDto> {

  public final ShowEntityGateway gateway;
  public final long showId;

  public ShowDetailSingle(RxSchedulers rxSchedulers, ShowEntityGateway gateway, long showId) {
    super(rxSchedulers);
    this.gateway = gateway;
    this.showId =showId;
  }

  @Override public p<VideoDetailDto> createSingle() {
    // The gateway must be a ContentRepository, or this cast throws ClassCastException when the
    // single is built.
    ContentRepository repository = (ContentRepository) gateway;
    // showId appears in both the cache key and the request, so each show gets its own cache entry.
    // The expiry is 0 minutes, which is 0 ms.
    p single = CacheRequestFactory.restApiCache(repository.responseCache,
        CacheRequestFactory.cacheKey("show_details", Long.valueOf(showId)),
        repository.retrofitApiService.getRestApi().fetchShowDetails(showId),
        ShowDetailWrapperResponse.class, Long.valueOf(TimeUnit.MINUTES.toMillis(0L)), false, 16)
        .a(new ContentMapper(repository)).b(ShowDetailMapper.INSTANCE);
    return single;
  }
}

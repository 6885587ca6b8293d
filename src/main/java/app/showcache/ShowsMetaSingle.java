/*
 * Builds a Single with one page of a show's listing, fetched through the repository's cache
 * wrapper, passed through ContentMapper2 and turned into a ShowsMetaWrapper.
 */
package app.showcache;

import app.cache.CacheRequestFactory;
import app.data.network.ContentMapper2;
import app.data.network.ContentRepository;
import app.data.network.ShowsMetaMapper;
import app.gateways.ShowEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.data.retrofit.models.ShowsMetaWrapperResponse;
import com.jalralio.domain.entities.ShowsMetaWrapper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

public final class ShowsMetaSingle extends SingleTransformer<ShowsMetaWrapper> {
  public final ShowEntityGateway gateway;
  public final long showId;
  public final int page;
  /**
   * Not final, so a value set before createSingle runs changes both the cache key and the request.
   */
  public int pageSize;

  public ShowsMetaSingle(RxSchedulers rxSchedulers, ShowEntityGateway gateway, long showId,
      int page, int pageSize) {
    super(rxSchedulers);
    this.gateway = gateway;
    this.showId = showId;
    this.page = page;
    this.pageSize = pageSize;
  }

  @Override public Single<ShowsMetaWrapper> createSingle() {
    ContentRepository repository = (ContentRepository) gateway;
    Single single = repository.cache.createRequest(
        CacheRequestFactory.joinKeys("shows_list", Long.valueOf(showId), Integer.valueOf(pageSize)),
        repository.apiService.getApiService().fetchShowsList(showId, page, pageSize),
        ShowsMetaWrapperResponse.class, Long.valueOf(TimeUnit.MINUTES.toMillis(0L)), true)
        .flatMap(new ContentMapper2(repository)).map(ShowsMetaMapper.INSTANCE);
    return single;
  }
}

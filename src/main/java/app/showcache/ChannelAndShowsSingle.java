/*
 * Builds a Single that loads a channel and its shows through the repository's cache wrapper and
 * turns the response into a ShowsWrapper. The cache key joins a fixed label with channelId, so
 * each channel gets its own key.
 */
package app.showcache;

import app.cache.CacheRequestFactory;
import app.data.network.ContentRepository;
import app.data.network.RepositoryResponseMapper2;
import app.data.network.ShowsWrapperMapper;
import app.gateways.ShowEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.data.retrofit.models.ShowsWrapperResponse;
import com.jalralio.domain.entities.ShowsWrapper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

public final class ChannelAndShowsSingle extends SingleTransformer<ShowsWrapper> {

  public final ShowEntityGateway gateway;
  public final long channelId;

  public ChannelAndShowsSingle(RxSchedulers rxSchedulers, ShowEntityGateway gateway, long channelId) {
    super(rxSchedulers);
    this.gateway = gateway;
    this.channelId = channelId;
  }

  @Override public Single<ShowsWrapper> createSingle() {
    ContentRepository repository = (ContentRepository) gateway;
    // The Long argument after the response class is TimeUnit.MINUTES.toMillis(0L), which is 0 ms.
    // The result goes through flatMap with RepositoryResponseMapper2, and ShowsWrapperMapper then
    // converts whatever that step emits.
    Single single = repository.cache.createRequest(
        CacheRequestFactory.joinKeys("channel_and_shows", Long.valueOf(channelId)),
        repository.apiService.getApiService().fetchChannelAndShows(channelId),
        ShowsWrapperResponse.class, Long.valueOf(TimeUnit.MINUTES.toMillis(0L)), true)
        .flatMap(new RepositoryResponseMapper2(repository)).map(ShowsWrapperMapper.INSTANCE);
    return single;
  }
}

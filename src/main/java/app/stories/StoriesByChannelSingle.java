/*
 * Builds a Single with one page of a channel's stories, fetched through the repository's cache
 * wrapper and turned into a ChannelWrapper. This runs in two stages: the cached request goes
 * through flatMap with RepositoryResponseMapper, then ChannelWrapperMapper is applied through
 * FunctionAdapter.
 */
package app.stories;

import app.cache.CacheRequestFactory;
import app.data.network.ChannelWrapperMapper;
import app.data.network.FunctionAdapter;
import app.data.network.ListingRepository;
import app.data.network.RepositoryResponseMapper;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.data.retrofit.models.ChannelWrapperResponse;
import com.jalralio.domain.entities.ChannelWrapper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

public final class StoriesByChannelSingle extends SingleTransformer<ChannelWrapper> {

  public final StoriesEntityGateway gateway;
  public final long channelId;
  public final int page;
  public final int pageSize;

  public StoriesByChannelSingle(RxSchedulers rxSchedulers, StoriesEntityGateway gateway,
      long channelId, int page, int pageSize) {
    super(rxSchedulers);
    this.gateway = gateway;
    this.channelId = channelId;
    this.page = page;
    this.pageSize = pageSize;
  }

  @Override public Single<ChannelWrapper> createSingle() {
    ListingRepository repository = (ListingRepository) gateway;
    Single cached = repository.cache.createRequest(
        CacheRequestFactory.joinKeys("story_channel", Long.valueOf(channelId), Integer.valueOf(pageSize)),
        repository.apiService.getApiService().fetchStoriesByChannel(channelId, page, pageSize),
        ChannelWrapperResponse.class, Long.valueOf(TimeUnit.MINUTES.toMillis(0L)), true)
        .flatMap(new RepositoryResponseMapper(repository));
    // FunctionAdapter wraps the ChannelWrapperMapper singleton so it can be passed to map.
    Single single = cached.map(new FunctionAdapter(ChannelWrapperMapper.INSTANCE));
    return single;
  }
}

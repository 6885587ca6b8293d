package app.showcache;

import app.cache.CacheRequestFactory;
import app.data.network.ContentRepository;
import app.data.network.HeroShowsMapper;
import app.data.network.RepositoryResponseMapper4;
import app.gateways.ShowEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.data.retrofit.models.HeroShowsChannelsWrapperResponse;
import com.jalralio.domain.entities.HeroShowsChannelWrapper;

import java.util.concurrent.TimeUnit;

import t.c.p;

/**
 * Loads the hero shows and channels through the repository's response cache. It takes no request
 * parameters.
 */
public final class HeroShowsSingle extends SingleTransformer<HeroShowsChannelWrapper> {

  public final ShowEntityGateway gateway;

  public HeroShowsSingle(RxSchedulers rxSchedulers, ShowEntityGateway gateway) {
    super(rxSchedulers);
    this.gateway = gateway;
  }

  @Override public p<HeroShowsChannelWrapper> createSingle() {
    // The gateway must be a ContentRepository, or this cast throws ClassCastException when the
    // single is built.
    ContentRepository repository = (ContentRepository) gateway;
    // The cache key carries no ids, and the expiry is TimeUnit.MINUTES.toMillis(0L), which is 0
    // ms.
    p single = CacheRequestFactory.restApiCache(repository.responseCache,
        CacheRequestFactory.cacheKey("hero_episodes_and_shows"),
        repository.retrofitApiService.getRestApi().fetchHeroShowsAndChannels(),
        HeroShowsChannelsWrapperResponse.class, Long.valueOf(TimeUnit.MINUTES.toMillis(0L)), false, 16)
        .a(new RepositoryResponseMapper4(repository)).b(HeroShowsMapper.INSTANCE);
    return single;
  }
}

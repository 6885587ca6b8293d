/*
 * Builds a Single for the hero shows and channels, fetched through the repository's cache wrapper
 * and turned into a HeroShowsChannelWrapper. It takes no request parameters, so its cache key is
 * built from one fixed label only.
 */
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

import io.reactivex.Single;

public final class HeroShowsSingle extends SingleTransformer<HeroShowsChannelWrapper> {

  public final ShowEntityGateway gateway;

  public HeroShowsSingle(RxSchedulers rxSchedulers, ShowEntityGateway gateway) {
    super(rxSchedulers);
    this.gateway = gateway;
  }

  @Override public Single<HeroShowsChannelWrapper> createSingle() {
    ContentRepository repository = (ContentRepository) gateway;
    // fetchHeroShowsAndChannels() is called when createSingle runs, before createRequest receives
    // it; the Long argument is 0 ms, and RepositoryResponseMapper4 is applied through flatMap
    // before HeroShowsMapper.
    Single single = repository.cache.createRequest(
        CacheRequestFactory.joinKeys("hero_episodes_and_shows"),
        repository.apiService.getApiService().fetchHeroShowsAndChannels(),
        HeroShowsChannelsWrapperResponse.class, Long.valueOf(TimeUnit.MINUTES.toMillis(0L)), true)
        .flatMap(new RepositoryResponseMapper4(repository)).map(HeroShowsMapper.INSTANCE);
    return single;
  }
}

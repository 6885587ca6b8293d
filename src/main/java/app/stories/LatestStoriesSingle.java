/*
 * Builds a Single with the latest news stories, up to limit, fetched directly from the API with no
 * cache wrapper, run through ListingMapper2 and turned into a NewsListWrapper.
 */
package app.stories;

import app.data.network.ListingMapper2;
import app.data.network.ListingRepository;
import app.data.network.NewsSectionMapper;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.NewsListWrapper;

import io.reactivex.Single;

public final class LatestStoriesSingle extends SingleTransformer<NewsListWrapper> {

  public final StoriesEntityGateway gateway;
  public final int limit;

  public LatestStoriesSingle(RxSchedulers rxTransformerProvider, StoriesEntityGateway gateway,
      int limit) {
    super(rxTransformerProvider);
    this.gateway = gateway;
    this.limit = limit;
  }

  @Override public Single<NewsListWrapper> createSingle() {
    ListingRepository repository = (ListingRepository) gateway;
    // Each createSingle call invokes fetchLatestStories again with the stored limit.
    Single single = repository.apiService.getApiService().fetchLatestStories(limit)
        .flatMap(new ListingMapper2(repository)).map(NewsSectionMapper.INSTANCE);
    return single;
  }
}

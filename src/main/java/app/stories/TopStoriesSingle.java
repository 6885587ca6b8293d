/*
 * Builds a Single with the top stories list, fetched from the API with no parameters and no cache
 * wrapper, passed through RepositoryResponseMapper3 and turned into a TopStoryListWrapper.
 */
package app.stories;

import app.data.network.ListingRepository;
import app.data.network.NewsTopStoriesMapper;
import app.data.network.RepositoryResponseMapper3;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.TopStoryListWrapper;

import io.reactivex.Single;

public final class TopStoriesSingle extends SingleTransformer<TopStoryListWrapper> {
  public final StoriesEntityGateway gateway;

  public TopStoriesSingle(RxSchedulers rxTransformerProvider,
      StoriesEntityGateway gateway) {
    super(rxTransformerProvider);
    this.gateway = gateway;
  }

  @Override public Single<TopStoryListWrapper> createSingle() {
    // The gateway must be a ListingRepository; any other type makes this cast throw
    // ClassCastException when createSingle runs.
    ListingRepository repository = (ListingRepository) gateway;
    Single single = repository.apiService.getApiService().fetchTopStories()
        .flatMap(new RepositoryResponseMapper3(repository)).map(NewsTopStoriesMapper.INSTANCE);
    return single;
  }
}

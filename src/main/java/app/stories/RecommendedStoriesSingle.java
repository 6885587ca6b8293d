/*
 * Builds a Single with a page of recommended story cards for the given story ids. They are fetched
 * directly from the API, passed through ListingMapper3 and turned into a StoryCardWrapper.
 */
package app.stories;

import app.data.network.ListingMapper3;
import app.data.network.ListingRepository;
import app.data.network.StoriesCardListMapper;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.StoryCardWrapper;

import io.reactivex.Single;

public final class RecommendedStoriesSingle extends SingleTransformer<StoryCardWrapper> {
  public final StoriesEntityGateway gateway;
  /**
   * Holds the constructor's id argument as one String, which goes to fetchRecommendedStories
   * unchanged.
   */
  public final String storyIds;
  public final int pageSize;
  public final int page;

  public RecommendedStoriesSingle(RxSchedulers rxTransformerProvider,
      StoriesEntityGateway gateway, String id, int page, int pageSize) {
    super(rxTransformerProvider);
    this.gateway = gateway;
    this.storyIds = id;
    this.pageSize = pageSize;
    this.page = page;
  }

  @Override public Single<StoryCardWrapper> createSingle() {
    ListingRepository repository = (ListingRepository) gateway;
    // The arguments go in the order storyIds, page, pageSize, and the constructor also takes page
    // before pageSize.
    Single single = repository.apiService.getApiService().fetchRecommendedStories(storyIds, page, pageSize)
        .flatMap(new ListingMapper3(repository)).map(StoriesCardListMapper.INSTANCE);
    return single;
  }
}

package app.stories;

import app.data.network.ListingMapper3;
import app.data.network.ListingRepository;
import app.data.network.StoriesCardListMapper;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.StoryCardWrapper;

import t.c.p;

/**
 * Fetches recommended story cards from the REST API, with no response cache.
 */
public final class RecommendedStoriesSingle extends SingleTransformer<StoryCardWrapper> {
  public final StoriesEntityGateway gateway;
  public final String storyIds;
  public final int pageSize;
  public final int page;

  /**
   * The ids arrive as one String and are sent unchanged. page comes before pageSize, the same
   * order fetchRecommendedStories takes.
   */
  public RecommendedStoriesSingle(RxSchedulers rxTransformerProvider,
      StoriesEntityGateway gateway, String id, int page, int pageSize) {
    super(rxTransformerProvider);
    this.gateway = gateway;
    this.storyIds = id;
    this.pageSize = pageSize;
    this.page = page;
  }

  @Override public p<StoryCardWrapper> createSingle() {
    // The gateway must be a ListingRepository, or this cast throws ClassCastException.
    ListingRepository repository = (ListingRepository) gateway;
    p single = repository.retrofitApiService.getRestApi().fetchRecommendedStories(storyIds, page, pageSize)
        .a(new ListingMapper3(repository)).b(StoriesCardListMapper.INSTANCE);
    return single;
  }
}

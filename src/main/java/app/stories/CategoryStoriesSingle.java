/*
 * Builds a Single with one page of stories for a category. It calls the API directly, with no
 * cache wrapper, passes the response through ListingMapper and turns it into a StoryListWrapper.
 */
package app.stories;

import app.data.network.ListingMapper;
import app.data.network.ListingRepository;
import app.data.network.StoryListingMapper;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.StoryListWrapper;

import io.reactivex.Single;

public final class CategoryStoriesSingle extends SingleTransformer<StoryListWrapper> {

  public final StoriesEntityGateway gateway;
  public final long categoryId;
  public final int page;
  public final int pageSize;
  public final long cursor;

  public CategoryStoriesSingle(RxSchedulers rxSchedulers, StoriesEntityGateway gateway,
      long categoryId, int page, int pageSize, long cursor) {
    super(rxSchedulers);
    this.gateway = gateway;
    this.categoryId = categoryId;
    this.page = page;
    this.pageSize = pageSize;
    this.cursor = cursor;
  }

  @Override public Single<StoryListWrapper> createSingle() {
    // A gateway that is not a ListingRepository makes this cast throw ClassCastException.
    ListingRepository repository = (ListingRepository) gateway;
    // fetchCategoryStories runs on each createSingle call, and its Single goes through flatMap
    // with ListingMapper before StoryListingMapper converts the output.
    Single single = repository.apiService.getApiService().fetchCategoryStories(categoryId, page, cursor)
        .flatMap(new ListingMapper(repository)).map(StoryListingMapper.INSTANCE);
    return single;
  }
}

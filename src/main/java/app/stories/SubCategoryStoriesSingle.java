/*
 * Builds a Single with one page of stories for a sub-category. They are fetched directly from the
 * API, passed through ListResponseMapper and turned into a StoryListWrapper by ShowsListingMapper.
 */
package app.stories;

import app.data.network.ListingRepository;
import app.data.network.ListResponseMapper;
import app.data.network.ShowsListingMapper;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.StoryListWrapper;

import io.reactivex.Single;

public final class SubCategoryStoriesSingle extends SingleTransformer<StoryListWrapper> {

  public final StoriesEntityGateway gateway;
  /**
   * Filled from the constructor parameter named categoryId; this is the id sent to
   * fetchSubCategoryStories.
   */
  public final long subCategoryId;
  public final int page;
  public final int pageSize;
  public final long cursor;

  public SubCategoryStoriesSingle(RxSchedulers rxSchedulers, StoriesEntityGateway gateway,
      long categoryId, int page, int pageSize, long cursor) {
    super(rxSchedulers);
    this.gateway = gateway;
    this.subCategoryId = categoryId;
    this.page = page;
    this.pageSize = pageSize;
    this.cursor = cursor;
  }

  @Override public Single<StoryListWrapper> createSingle() {
    ListingRepository repository = (ListingRepository) gateway;
    // The request takes the id, page and cursor in that order.
    Single single = repository.apiService.getApiService().fetchSubCategoryStories(subCategoryId, page, cursor)
        .flatMap(new ListResponseMapper(repository)).map(ShowsListingMapper.INSTANCE);
    return single;
  }
}

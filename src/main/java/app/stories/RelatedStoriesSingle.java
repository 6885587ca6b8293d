/*
 * Builds a Single with a page of story cards related to a category and sub-category. They are
 * fetched directly from the API by slug, passed through ListingMapper4 and turned into a
 * NewStoryCardWrapper.
 */
package app.stories;

import app.data.network.ListingMapper4;
import app.data.network.ListingRepository;
import app.data.network.NewStoriesCardMapper;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.NewStoryCardWrapper;

import io.reactivex.Single;

public final class RelatedStoriesSingle extends SingleTransformer<NewStoryCardWrapper> {

  public final StoriesEntityGateway gateway;
  public final String categorySlug;
  public final String subCategorySlug;
  public final int pageSize;
  public final int page;

  public RelatedStoriesSingle(RxSchedulers rxTransformerProvider, StoriesEntityGateway gateway,
      String categorySlug, String subCategorySlug, int page, int pageSize) {
    super(rxTransformerProvider);
    this.gateway = gateway;
    this.categorySlug = categorySlug;
    this.subCategorySlug = subCategorySlug;
    this.pageSize = pageSize;
    this.page = page;
  }

  @Override public Single<NewStoryCardWrapper> createSingle() {
    ListingRepository repository = (ListingRepository) gateway;
    // Both slugs go to fetchRelatedStories as given, followed by page and then pageSize. The
    // constructor also takes page before pageSize, though the fields are assigned in the other
    // order.
    Single single = repository.apiService.getApiService()
        .fetchRelatedStories(categorySlug, subCategorySlug, page, pageSize)
        .flatMap(new ListingMapper4(repository)).map(NewStoriesCardMapper.INSTANCE);
    return single;
  }
}

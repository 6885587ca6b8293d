/*
 * Builds a Single with a page of story cards that match a search term. They are fetched directly
 * from the API, passed through ContentMapper3 and turned into a StoryCardWrapper.
 */
package app.stories;

import app.data.network.ContentMapper3;
import app.data.network.ListingRepository;
import app.data.network.StoriesCardMapper;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.StoryCardWrapper;

import io.reactivex.Single;

public final class SearchStoriesSingle extends SingleTransformer<StoryCardWrapper> {

  public final StoriesEntityGateway gateway;
  /**
   * Forwarded to searchStories exactly as the constructor received it.
   */
  public final String searchTerm;
  public final int page;
  public final int pageSize;
  public final long cursor;

  public SearchStoriesSingle(RxSchedulers rxTransformerProvider, StoriesEntityGateway gateway,
      String searchTerm, int page, int pageSize, long cursor) {
    super(rxTransformerProvider);
    this.gateway = gateway;
    this.searchTerm = searchTerm;
    this.page = page;
    this.pageSize = pageSize;
    this.cursor = cursor;
  }

  @Override public Single<StoryCardWrapper> createSingle() {
    ListingRepository repository = (ListingRepository) gateway;
    // searchStories receives the term, page and cursor in that order; since these fields are
    // final, each createSingle call builds a new Single from the same values.
    Single single = repository.apiService.getApiService().searchStories(searchTerm, page, cursor)
        .flatMap(new ContentMapper3(repository)).map(StoriesCardMapper.INSTANCE);
    return single;
  }
}

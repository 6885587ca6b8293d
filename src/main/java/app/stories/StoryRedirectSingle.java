/*
 * Builds a Single that asks the API for the details of a redirect endpoint, with no cache wrapper.
 * It passes the response through RepositoryMapper and turns it into a StoryRedirect.
 */
package app.stories;

import app.data.network.ListingRepository;
import app.data.network.RepositoryMapper;
import app.data.network.StoryRedirectMapper;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.StoryRedirect;

import io.reactivex.Single;

public final class StoryRedirectSingle extends SingleTransformer<StoryRedirect> {

  public final StoriesEntityGateway gateway;
  /**
   * Set from the constructor's endPoint argument and sent to fetchRedirectUrlDetails unchanged.
   */
  public final String redirectUrl;

  public StoryRedirectSingle(RxSchedulers rxTransformerProvider, StoriesEntityGateway gateway,
      String endPoint) {
    super(rxTransformerProvider);
    this.gateway = gateway;
    this.redirectUrl = endPoint;
  }

  @Override public Single<StoryRedirect> createSingle() {
    ListingRepository repository = (ListingRepository) gateway;
    Single single = repository.apiService.getApiService().fetchRedirectUrlDetails(redirectUrl)
        .flatMap(new RepositoryMapper(repository)).map(StoryRedirectMapper.INSTANCE);
    return single;
  }
}

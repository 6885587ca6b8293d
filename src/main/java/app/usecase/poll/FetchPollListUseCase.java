/*
 * Loads a page of polls through the repository's news cache. The fetchPolls call is wrapped by
 * createRequest under a key, and the result goes through CachedResponseMapper and then
 * PollListMapper, wrapped in FunctionApiMapper. The whole chain subscribes on a fresh thread. The
 * gateway must be a CachedApiRepository. pageNumber, pageSize and previousPollId are all sent to
 * the API, but only pageSize enters the cache key.
 */
package app.usecase.poll;

import app.cache.CacheRequestFactory;
import app.data.network.CachedApiRepository;
import app.data.network.CachedResponseMapper;
import app.data.network.FunctionApiMapper;
import app.data.network.PollListMapper;
import app.gateways.PollEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.data.retrofit.models.ApiResponseWrapper;
import com.jalralio.data.retrofit.models.PollListWrapperResponse;
import com.jalralio.domain.entities.PollListWrapper;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class FetchPollListUseCase extends SingleTransformer<PollListWrapper> {
  public final PollEntityGateway gateway;
  public final int pageNumber;
  public final int pageSize;
  /**
   * Must be non-null; an empty string is still accepted and sent as given.
   */
  public final String previousPollId;

  public FetchPollListUseCase(RxSchedulers rxTransformerProvider,
      PollEntityGateway entityGateway, int pageNumber, int pageSize, String previousPollId) {
    super(rxTransformerProvider);
    if (rxTransformerProvider == null) {
      Intrinsics.checkNotNullParameter(rxTransformerProvider, "rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    }
    if (previousPollId == null) {
      Intrinsics.checkNotNullParameter(previousPollId, "previousPollId");
      throw null;
    }
    this.gateway = entityGateway;
    this.pageNumber = pageNumber;
    this.pageSize = pageSize;
    this.previousPollId = previousPollId;
  }

  @Override
  public Single<PollListWrapper> createSingle() {
    PollEntityGateway pollEntityGateway = this.gateway;
    int pageNumber = this.pageNumber;
    int pageSize = this.pageSize;
    String previousPollId = this.previousPollId;
    CachedApiRepository cachedApiRepository = (CachedApiRepository) pollEntityGateway;
    if (previousPollId == null) {
      Intrinsics.checkNotNullParameter(previousPollId, "pollId");
      throw null;
    }
    // For pageSize 10 the key is built from "polls" and 10; pageNumber and previousPollId play no
    // part in it.
    String joinKeys = CacheRequestFactory.joinKeys("polls", Integer.valueOf(pageSize));
    Single<Response<ApiResponseWrapper<PollListWrapperResponse>>> fetchPolls = cachedApiRepository.apiService.getApiService().fetchPolls(pageNumber, pageSize, previousPollId);
    // TimeUnit.MINUTES.toMillis(0) is 0, so 0L is passed to createRequest.
    // subscribeOn(Schedulers.newThread()) starts the subscription on a new thread. RxJava honours
    // the subscribeOn nearest the source, so any subscribeOn added downstream does not move it.
    Single<PollListWrapper> subscribeOn = cachedApiRepository.newsCache.createRequest(joinKeys, fetchPolls, PollListWrapperResponse.class, Long.valueOf(TimeUnit.MINUTES.toMillis(0L)), true).flatMap(new CachedResponseMapper(cachedApiRepository)).map(new FunctionApiMapper(PollListMapper.INSTANCE)).subscribeOn(Schedulers.newThread());
    Intrinsics.checkNotNullExpressionValue(subscribeOn, "republicCache.restApiCac…n(Schedulers.newThread())");
    return subscribeOn;
  }
}

/*
 * Loads one debate's detail by id through a cached request. The API call is wrapped by the
 * repository's cache under a key built from "debate" and the id. The cached or fresh body then
 * goes through WidgetMapper, and DebateDetailMapper turns that into a VideoDetailDto. The gateway
 * must be a RepublicRepository, or the cast in createSingle throws ClassCastException.
 */
package app.usecase.debate;

import app.cache.CacheRequestFactory;
import app.data.network.DebateDetailMapper;
import app.data.network.RepublicRepository;
import app.data.network.WidgetMapper;
import app.gateways.DebateEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.data.retrofit.models.ApiResponseWrapper;
import com.jalralio.data.retrofit.models.DebateDetailWrapperResponse;
import com.jalralio.domain.entities.VideoDetailDto;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class FetchDebateDetailUseCase extends SingleTransformer<VideoDetailDto> {
  public final DebateEntityGateway gateway;
  /**
   * Any long is accepted; it is both the request argument and part of the cache key.
   */
  public final long debateId;

  public FetchDebateDetailUseCase(RxSchedulers rxTransformerProvider,
      DebateEntityGateway entityGateway, long debateId) {
    super(rxTransformerProvider);
    if (rxTransformerProvider == null) {
      Intrinsics.checkNotNullParameter(rxTransformerProvider, "rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    }
    this.gateway = entityGateway;
    this.debateId = debateId;
  }

  @Override
  public Single<VideoDetailDto> createSingle() {
    DebateEntityGateway debateEntityGateway = this.gateway;
    long debateId = this.debateId;
    RepublicRepository republicRepository = (RepublicRepository) debateEntityGateway;
    // The key combines the literal "debate" with the id; for debate 42 it is built from "debate"
    // and 42.
    String joined = CacheRequestFactory.joinKeys("debate", Long.valueOf(debateId));
    Single<Response<ApiResponseWrapper<DebateDetailWrapperResponse>>> fetchDebate =
        republicRepository.apiService.getApiService().fetchDebate(debateId);
    // TimeUnit.MINUTES.toMinutes(0) is 0, so the value handed to createRequest is 0L.
    Long valueOf = Long.valueOf(TimeUnit.MINUTES.toMinutes(0L));
    Single<VideoDetailDto> map = republicRepository.cache.createRequest(joined, fetchDebate, DebateDetailWrapperResponse.class, valueOf, true).flatMap(new WidgetMapper(republicRepository)).map(DebateDetailMapper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(map, "republicCache.restApiCac…p { it.toDebateDetail() }");
    return map;
  }
}

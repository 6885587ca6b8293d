/*
 * Fetches one page of past debates. The API service behind the gateway is called with the page
 * number and size. The response is passed to a WidgetMapper2 built around the same repository, and
 * DebateMetaMapper converts the result into a DebateMetaWrapper. The gateway must be a
 * RepublicRepository.
 */
package app.usecase.debate;

import app.data.network.DebateMetaMapper;
import app.data.network.RepublicRepository;
import app.data.network.WidgetMapper2;
import app.gateways.DebateEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.DebateMetaWrapper;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class FetchPreviousDebatesUseCase extends SingleTransformer<DebateMetaWrapper> {
  public final DebateEntityGateway gateway;
  /**
   * pageNumber and pageSize are passed through unchecked, so zero or negative values reach the
   * request as given.
   */
  public final int pageNumber;
  public final int pageSize;

  public FetchPreviousDebatesUseCase(RxSchedulers rxSchedulers, DebateEntityGateway entityGateway,
      int pageNumber, int pageSize) {
    super(rxSchedulers);
    if (rxSchedulers == null) {
      Intrinsics.checkNotNullParameter(rxSchedulers, "rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    }
    this.gateway = entityGateway;
    this.pageNumber = pageNumber;
    this.pageSize = pageSize;
  }

  @Override
  public Single<DebateMetaWrapper> createSingle() {
    DebateEntityGateway debateEntityGateway = this.gateway;
    int pageNumber = this.pageNumber;
    int pageSize = this.pageSize;
    RepublicRepository republicRepository = (RepublicRepository) debateEntityGateway;
    // flatMap runs WidgetMapper2 on the raw response and waits for the Single it returns; map then
    // applies DebateMetaMapper synchronously to that value.
    Single<DebateMetaWrapper> map = republicRepository.apiService.getApiService().fetchPreviousDebates(pageNumber, pageSize).flatMap(new WidgetMapper2(republicRepository)).map(DebateMetaMapper.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(map, "retrofitApiService.getRe…ap { it.toDebatesMeta() }");
    return map;
  }
}

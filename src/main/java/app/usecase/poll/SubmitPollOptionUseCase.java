/*
 * Submits the chosen option for a poll and returns the resulting Poll. submitPoll is called with
 * the poll id and the PollOptionSubmit body, and an IndexedResponseMapper built around the
 * repository handles the raw response in flatMap. PollMapper, wrapped in FunctionApiMapper, then
 * converts the result. No cache is involved in this chain. The gateway must be a
 * CachedApiRepository.
 */
package app.usecase.poll;

import app.data.network.CachedApiRepository;
import app.data.network.FunctionApiMapper;
import app.data.network.IndexedResponseMapper;
import app.data.network.PollMapper;
import app.gateways.PollEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.Poll;
import com.jalralio.domain.entities.PollOptionSubmit;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitPollOptionUseCase extends SingleTransformer<Poll> {
  public final PollEntityGateway gateway;
  /**
   * Any int is accepted; it is passed to submitPoll unchanged.
   */
  public final int pollId;
  public final PollOptionSubmit pollOptionSubmit;

  public SubmitPollOptionUseCase(RxSchedulers rxTransformerProvider,
      PollEntityGateway entityGateway, int pollId, PollOptionSubmit pollOptionSubmit) {
    super(rxTransformerProvider);
    if (rxTransformerProvider == null) {
      Intrinsics.checkNotNullParameter(rxTransformerProvider, "rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    }
    if (pollOptionSubmit == null) {
      Intrinsics.checkNotNullParameter(pollOptionSubmit, "pollOptionSubmit");
      throw null;
    }
    this.gateway = entityGateway;
    this.pollId = pollId;
    this.pollOptionSubmit = pollOptionSubmit;
  }

  @Override
  public Single<Poll> createSingle() {
    PollEntityGateway pollEntityGateway = this.gateway;
    int pollId = this.pollId;
    PollOptionSubmit pollOptionSubmit = this.pollOptionSubmit;
    CachedApiRepository cachedApiRepository = (CachedApiRepository) pollEntityGateway;
    // Repeats the constructor's null check on the local copy before the request is built, naming
    // the parameter in the exception.
    if (pollOptionSubmit == null) {
      Intrinsics.checkNotNullParameter(pollOptionSubmit, "pollOptionSubmit");
      throw null;
    }
    // map applies the wrapped PollMapper to the value emitted by the flatMap stage's Single.
    Single<Poll> map =
        cachedApiRepository.apiService.getApiService().submitPoll(pollId, pollOptionSubmit)
            .flatMap(new IndexedResponseMapper(cachedApiRepository))
            .map(new FunctionApiMapper(PollMapper.INSTANCE));
    Intrinsics.checkNotNullExpressionValue(map, "retrofitApiService.getRe…lWrapperResponse::toPoll)");
    return map;
  }
}

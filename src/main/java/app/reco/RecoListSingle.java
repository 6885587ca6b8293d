/*
 * Builds a Single that authenticates the session and then emits the trending recommendation list,
 * sized by limit. The gateway is cast to RecoRepository on each createSingle call, so a gateway of
 * another type throws ClassCastException there.
 */
package app.reco;

import app.reco.repo.RecoRepository;
import app.reco.repo.SessionAuthenticator;
import app.reco.repo.TrendingVideosCallable;
import app.gateways.RecoEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.RecoSingleModel;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/** For fetching multiple Recommendations */
public final class RecoListSingle extends SingleTransformer<List<RecoSingleModel>> {

  public final RecoEntityGateway entityGateway;
  /**
   * Passed to the trending loader as its count, taken from the constructor's count argument.
   */
  public final int limit;

  public RecoListSingle(RxSchedulers rxTransformerProvider, RecoEntityGateway entityGateway,
      int count) {
    super(rxTransformerProvider);
    this.entityGateway = entityGateway;
    this.limit = count;
  }

  @Override public Single<List<RecoSingleModel>> createSingle() {
    RecoRepository repository = (RecoRepository) entityGateway;
    // The session is authenticated first, then the trending recommendations are loaded
    Completable session = Completable.create(new SessionAuthenticator(repository));
    // defer builds the trending request only when it is subscribed, and andThen subscribes it only
    // after the session completes, so a session error ends the chain before trending runs.
    Single trending = Single.defer(new TrendingVideosCallable(repository, limit));
    Single<List<RecoSingleModel>> single = session.andThen(trending);
    return single;
  }
}

package app.usecase.breakingnews;

import app.gateways.DatabaseEntityGateway;
import app.rx.transform.FlowableTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.BreakingNews;

import app.util.jvm.g;

/**
 * Holds the gateway for breaking-news reads, and both constructor arguments are required.
 */
public final class FetchBreakingNewsUseCase extends FlowableTransformer<BreakingNews> {
  public final DatabaseEntityGateway gateway;

  public FetchBreakingNewsUseCase(RxSchedulers rxTransformerProvider,
      DatabaseEntityGateway entityGateway) {
    // The base constructor receives the provider before this null check runs.
    super(rxTransformerProvider);
    if (rxTransformerProvider == null) {
      g.a("rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      g.a("entityGateway");
      throw null;
    }
    this.gateway = entityGateway;
  }
}

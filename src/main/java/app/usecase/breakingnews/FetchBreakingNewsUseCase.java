/*
 * Streams breaking-news items: createFlowable casts the injected gateway to AppDataSource and
 * hands it to a BreakingNewsSource, which Flowable.create runs as the emitter for each subscriber.
 * Under BackpressureStrategy.BUFFER, items that arrive faster than the subscriber requests them
 * are queued without bound and not dropped. The gateway must really be an AppDataSource, or the
 * cast throws ClassCastException.
 */
package app.usecase.breakingnews;

import app.gateways.DatabaseEntityGateway;
import app.remote.firebase.AppDataSource;
import app.remote.firebase.BreakingNewsSource;
import app.rx.transform.FlowableTransformer;
import app.support.RxSchedulers;

import com.jalralio.domain.entities.BreakingNews;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

public final class FetchBreakingNewsUseCase extends FlowableTransformer<BreakingNews> {
  public final DatabaseEntityGateway gateway;

  public FetchBreakingNewsUseCase(RxSchedulers rxTransformerProvider,
      DatabaseEntityGateway entityGateway) {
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
  }

  @Override
  public Flowable<BreakingNews> createFlowable() {
    AppDataSource dataSource = (AppDataSource) this.gateway;
    return Flowable.create(new BreakingNewsSource<BreakingNews>(dataSource), BackpressureStrategy.BUFFER);
  }
}

/*
 * Single use case that emits a string produced by an AdConfigFetcher for the given story type and
 * its sponsored and onboarding flags.
 */
package app.usecases;

import app.remote.firebase.AdConfigFetcher;
import app.remote.firebase.AppDataSource;
import app.gateways.DatabaseEntityGateway;
import app.support.RxSchedulers;
import app.rx.transform.SingleTransformer;

import io.reactivex.Single;

public final class StoryTypeUseCase extends SingleTransformer<String> {

  public final DatabaseEntityGateway entityGateway;
  public final String storyType;
  public final boolean sponsored;
  public final boolean onboarding;

  public StoryTypeUseCase(
      RxSchedulers rxTransformerProvider,
      DatabaseEntityGateway entityGateway,
      String storyType,
      boolean sponsored,
      boolean onboarding) {
    super(rxTransformerProvider);
    // Only storyType among the values is null-checked; the two flags are primitives.
    if (rxTransformerProvider == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxTransformerProvider, "rxTransformerProvider");
      throw null;
    } else if (entityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    } else if (storyType == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyType, "storyType");
      throw null;
    } else {
      this.entityGateway = entityGateway;
      this.storyType = storyType;
      this.sponsored = sponsored;
      this.onboarding = onboarding;
    }
  }

  @Override
  public Single<String> createSingle() {
    // The gateway must be an AppDataSource, or this cast throws ClassCastException.
    AppDataSource dataSource = (AppDataSource) this.entityGateway;
    // Single.create runs the fetcher on each subscription, with the flags captured at
    // construction.
    Single single =
        Single.create(new AdConfigFetcher(dataSource, this.storyType, this.sponsored, this.onboarding));
    return single;
  }
}

/*
 * Central factory that turns stored gateways and the shared schedulers into use-case transformers.
 * Each method builds a new use case, so callers may hold several at once and nothing is cached;
 * the factory keeps no state besides its final dependencies. storyTypeUseCase has a two-argument
 * overload and a default-argument entry point, and both funnel into the three-argument form, where
 * storyType is validated.
 */
package app.usecases;

import app.data.network.ApiServiceHolder;
import app.gateways.AuthEntityGateway;
import app.gateways.DatabaseEntityGateway;
import app.gateways.DebateEntityGateway;
import app.gateways.NotificationEntityGateway;
import app.gateways.PollEntityGateway;
import app.gateways.RecoEntityGateway;
import app.gateways.ShowEntityGateway;
import app.gateways.StoriesEntityGateway;
import app.support.RxSchedulers;
import app.rx.transform.Transformer;
import app.usecase.placeholder.EmptyUseCase;
import app.stories.CategoryStoriesSingle;
import app.stories.SubCategoryStoriesSingle;
import app.story.remote.FetchStoryUseCase;

import com.jalralio.domain.entities.Stories;
import com.jalralio.domain.entities.StoryListWrapper;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class UseCaseFactory {

  /**
   * Passed to every use case the factory creates.
   */
  public final RxSchedulers rxTransformerProvider;
  public final AuthEntityGateway authEntityGateway;
  /**
   * Backs storyTypeUseCase; StoryTypeUseCase later casts it to AppDataSource.
   */
  public final DatabaseEntityGateway databaseEntityGateway;
  /**
   * Shared by the story fetch and both story list use cases.
   */
  public final StoriesEntityGateway storiesEntityGateway;
  public final PollEntityGateway pollEntityGateway;
  public final DebateEntityGateway debateEntityGateway;
  public final ShowEntityGateway showEntityGateway;
  /**
   * Typed as ApiServiceHolder; only miscellaneousUseCase reads it.
   */
  public final ApiServiceHolder miscellaneousEntityGateway;
  public final NotificationEntityGateway notificationEntityGateway;
  public final RecoEntityGateway recoEntityGateway;

  public UseCaseFactory(
      RxSchedulers rxTransformerProvider,
      AuthEntityGateway authEntityGateway,
      DatabaseEntityGateway databaseEntityGateway,
      StoriesEntityGateway storiesEntityGateway,
      PollEntityGateway pollEntityGateway,
      DebateEntityGateway debateEntityGateway,
      ShowEntityGateway showEntityGateway,
      ApiServiceHolder miscellaneousEntityGateway,
      NotificationEntityGateway notificationEntityGateway,
      RecoEntityGateway recoEntityGateway) {
    super();

    // All ten dependencies are required and checked in parameter order, so the first null one is
    // reported.
    if (rxTransformerProvider == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxTransformerProvider, "rxTransformerProvider");
      throw null;
    } else if (authEntityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authEntityGateway, "authEntityGateway");
      throw null;
    } else if (databaseEntityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseEntityGateway, "databaseEntityGateway");
      throw null;
    } else if (storiesEntityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storiesEntityGateway, "storiesEntityGateway");
      throw null;
    } else if (pollEntityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pollEntityGateway, "pollEntityGateway");
      throw null;
    } else if (debateEntityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debateEntityGateway, "debateEntityGateway");
      throw null;
    } else if (showEntityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showEntityGateway, "showEntityGateway");
      throw null;
    } else if (miscellaneousEntityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miscellaneousEntityGateway, "miscellaneousEntityGateway");
      throw null;
    } else if (notificationEntityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationEntityGateway, "notificationEntityGateway");
      throw null;
    } else if (recoEntityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recoEntityGateway, "recoEntityGateway");
      throw null;
    } else {
      // Fields are set only after every check passes; a null argument throws before any
      // assignment.
      this.rxTransformerProvider = rxTransformerProvider;
      this.authEntityGateway = authEntityGateway;
      this.databaseEntityGateway = databaseEntityGateway;
      this.storiesEntityGateway = storiesEntityGateway;
      this.pollEntityGateway = pollEntityGateway;
      this.debateEntityGateway = debateEntityGateway;
      this.showEntityGateway = showEntityGateway;
      this.miscellaneousEntityGateway = miscellaneousEntityGateway;
      this.notificationEntityGateway = notificationEntityGateway;
      this.recoEntityGateway = recoEntityGateway;
    }
  }

  public final Transformer<Single<String>> storyTypeUseCase(
      String storyType, boolean sponsored, boolean onboarding) {
    // storyType must be non-null; the flags are passed through unchanged.
    if (storyType == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyType, "storyType");
      throw null;
    } else {
      // The cast widens the concrete use case to the generic Transformer return type.
      return (Transformer)
          (new StoryTypeUseCase(
              this.rxTransformerProvider,
              this.databaseEntityGateway,
              storyType,
              sponsored,
              onboarding));
    }
  }

  /** The Kotlin default-argument call without "onboarding" (false). */
  public final Transformer<Single<String>> storyTypeUseCase(String storyType, boolean sponsored) {
    // Equivalent to passing onboarding false; storyType is still null-checked by the
    // three-argument form.
    return storyTypeUseCase(storyType, sponsored, false);
  }

  // Default-argument form: bit 4 of the mask means "onboarding" was not passed
  public static Transformer storyTypeUseCase$default(
      UseCaseFactory useCaseFactory, String type, boolean sponsored, boolean onboarding, int mask) {
    // Only bit 4 is consulted: mask 4 with onboarding true yields false, mask 0 keeps true, and
    // mask 5 still yields false.
    return (Transformer)
        useCaseFactory.storyTypeUseCase(type, sponsored, (mask & 4) != 0 ? false : onboarding);
  }

  public final Transformer<Completable> miscellaneousUseCase() {
    // Builds an EmptyUseCase over the API service holder.
    return (Transformer)
        (new EmptyUseCase(this.rxTransformerProvider, this.miscellaneousEntityGateway));
  }

  public final Transformer<Single<Stories>> storiesUseCase(long storyId) {
    // Wraps storyId and the stories gateway in a FetchStoryUseCase.
    return (Transformer)
        (new FetchStoryUseCase(this.rxTransformerProvider, this.storiesEntityGateway, storyId));
  }

  /**
   * Each call builds a new list use case for the given page; nothing is reused between pages.
   */
  public final Transformer<Single<StoryListWrapper>> storyListUseCase(
      long sid, int read, int page, long type) {
    // sid, read, page and type are passed in this order to CategoryStoriesSingle; swapping the two
    // longs would still compile.
    return (Transformer)
        (new CategoryStoriesSingle(
            this.rxTransformerProvider, this.storiesEntityGateway, sid, read, page, type));
  }

  public final Transformer<Single<StoryListWrapper>> storyListRefreshUseCase(
      long sid, int read, int page, long type) {
    // Same arguments and gateway as storyListUseCase, but built as SubCategoryStoriesSingle.
    return (Transformer)
        (new SubCategoryStoriesSingle(
            this.rxTransformerProvider, this.storiesEntityGateway, sid, read, page, type));
  }
}

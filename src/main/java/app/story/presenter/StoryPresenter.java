/*
 * Presenter for the image-story screen. On attach it fetches the story unless the LoungeState
 * already holds one. Results go to StoryFetchSuccessFn or StoryFetchFailureFn, and the success
 * path may start an ad request. The story and ad subscriptions are stored as Disposables and
 * cancelled in onDetach.
 */
package app.story.presenter;

import app.mvp.base.MvpPresenter;
import app.state.lounge.LoungeState;
import app.story.view.LoungeView;
import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;

public final class StoryPresenter extends MvpPresenter<LoungeView, LoungeState> {
    public final ConfigProvider configProvider;
    /**
     * Ad subscription, set by StoryFetchSuccessFn. It stays null when the slug is empty or ads are
     * disabled.
     */
    public io.reactivex.disposables.Disposable adDisposable;
    /**
     * Story fetch subscription. It is set in attach only when stories is null.
     */
    public io.reactivex.disposables.Disposable storyDisposable;
    public final UseCaseFactory useCaseFactory;

    public StoryPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
        // Both dependencies are required. A null one makes checkNotNullParameter throw a
        // NullPointerException that names the parameter.
        if (useCaseFactory == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        }
        if (configProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        }
        this.useCaseFactory = useCaseFactory;
        this.configProvider = configProvider;
    }

    @Override // app.mvp.base.MvpPresenter
    public void attach(LoungeView loungeView, LoungeState loungeState) {
        if (loungeView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loungeView, "mvpView");
            throw null;
        }
        if (loungeState == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loungeState, "presentationModel");
            throw null;
        }
        // This runs before the fetch, whose story id is read through getPresentationModel() rather
        // than through the loungeState argument.
        super.attach(loungeView, loungeState);
        // A state that already holds stories is reused without a request. A failed fetch leaves
        // stories null, so the next attach tries again.
        if (loungeState.stories == null) {
            this.storyDisposable = this.useCaseFactory.storiesUseCase(getPresentationModel().lounge.getStoryId()).provide().subscribe(new StoryConsumer(new StoryFetchSuccessFn(this)), new StoryConsumer(new StoryFetchFailureFn(this)));
        }
    }

    @Override // app.mvp.base.MvpPresenter
    public void onDetach() {
        // Each subscription is disposed only if it was started, because either can still be null.
        io.reactivex.disposables.Disposable storyDisposable = this.storyDisposable;
        if (storyDisposable != null) {
            storyDisposable.dispose();
        }
        io.reactivex.disposables.Disposable adDisposable = this.adDisposable;
        if (adDisposable != null) {
            adDisposable.dispose();
        }
    }
}

package app.story.presenter;

import app.mvp.base.MvpPresenter;
import app.state.lounge.LoungeState;
import app.story.view.LoungeView;
import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;

/**
 * Drives the story lounge screen: one story fetch per empty state, plus an optional ad fetch
 * started from the success callback.
 */
public final class StoryPresenter extends MvpPresenter<LoungeView, LoungeState> {
    public final ConfigProvider configProvider;
    public t.c.v.b adDisposable;
    public t.c.v.b storyDisposable;
    public final UseCaseFactory useCaseFactory;

    public StoryPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
        // Both dependencies are mandatory; a null one ends in a NullPointerException before any
        // field is set.
        if (useCaseFactory == null) {
            v.m.b.g.a("useCaseFactory");
            throw null;
        }
        if (configProvider == null) {
            v.m.b.g.a("configProvider");
            throw null;
        }
        this.useCaseFactory = useCaseFactory;
        this.configProvider = configProvider;
    }

    @Override // app.mvp.base.MvpPresenter
    public void attach(LoungeView loungeView, LoungeState loungeState) {
        if (loungeView == null) {
            v.m.b.g.a("mvpView");
            throw null;
        }
        if (loungeState == null) {
            v.m.b.g.a("presentationModel");
            throw null;
        }
        super.attach(loungeView, loungeState);
        // The fetch starts only while no stories are cached. Reattaching with a filled state
        // reuses it without a new request.
        if (loungeState.stories == null) {
            this.storyDisposable = this.useCaseFactory.storiesUseCase(getPresentationModel().lounge.getStoryId()).build().a(new StoryConsumer(new StoryFetchSuccessFn(this)), new StoryConsumer(new StoryFetchFailureFn(this)));
        }
    }

    @Override // app.mvp.base.MvpPresenter
    public void onDetach() {
        // Either field can still be null: storyDisposable when stories were cached at attach,
        // adDisposable when no ad fetch ever started.
        t.c.v.b storyDisposable = this.storyDisposable;
        if (storyDisposable != null) {
            storyDisposable.b();
        }
        t.c.v.b adDisposable = this.adDisposable;
        if (adDisposable != null) {
            adDisposable.b();
        }
    }
}

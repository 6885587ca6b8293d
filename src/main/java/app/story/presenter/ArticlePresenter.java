/*
 * Presenter for the article screen. On attach it fetches the story unless the LoungeStoriesState
 * already holds one, and it shows a promo image when the lounge is not selected. Results of the
 * fetch arrive through ArticleFetchSuccessFn or ArticleFetchFailureFn, and the success path may
 * start an ad request. Both subscriptions are kept as Disposables and cancelled in onDetach.
 */
package app.story.presenter;

import app.mvp.base.MvpPresenter;
import app.state.lounge.LoungeStoriesState;
import app.story.view.ArticleView;
import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;

public final class ArticlePresenter extends MvpPresenter<ArticleView, LoungeStoriesState> {
    public final ConfigProvider configProvider;
    /**
     * Story fetch subscription. It is set in attach only when stories is null and is disposed in
     * onDetach.
     */
    public io.reactivex.disposables.Disposable storyDisposable;
    /**
     * Ad request subscription, set by ArticleFetchSuccessFn. It stays null when the slug is empty
     * or ads are disabled.
     */
    public io.reactivex.disposables.Disposable adDisposable;
    public final UseCaseFactory useCaseFactory;

    public ArticlePresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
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
    public void attach(ArticleView articleView, LoungeStoriesState loungeStoriesState) {
        if (articleView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articleView, "mvpView");
            throw null;
        }
        if (loungeStoriesState == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loungeStoriesState, "presentationModel");
            throw null;
        }
        // This runs before the fetch below, which reads the story id through
        // getPresentationModel() rather than through the loungeStoriesState argument.
        super.attach(articleView, loungeStoriesState);
        // A non-null stories means the state already holds a fetched story, so re-attaching reuses
        // it without a new request.
        if (loungeStoriesState.stories == null) {
            this.storyDisposable = this.useCaseFactory.storiesUseCase(getPresentationModel().lounge.getStoryId()).provide().subscribe(new ArticleConsumer(new ArticleFetchSuccessFn(this)), new ArticleConsumer(new ArticleFetchFailureFn(this)));
        }
        if (!loungeStoriesState.selected) {
            // The image URL is the configured promo base URL followed directly by the lounge
            // image. stringPlus concatenates the two, so a null image would appear as the text
            // "null".
            articleView.showImage(kotlin.jvm.internal.Intrinsics.stringPlus(this.configProvider.getStoriesPromoLargeUrl(), (Object) loungeStoriesState.lounge.getImage()));
        }
    }

    @Override // app.mvp.base.MvpPresenter
    public void onDetach() {
        // Each subscription is disposed only if it was started. Either one can be null, for
        // example storyDisposable when the state already had stories.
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

/*
 * Loads a video story's details for a LoungeVideoState. attach stores the view and state through
 * the base class and, only when the state has no videoDetail, builds FetchVideoStoryDetailUseCase
 * with the transformer provider, stories gateway and the lounge's story id. It subscribes with
 * VideoFetchSuccessFn and StoryFailureFunction, each wrapped in a FunctionConsumer. onDetach
 * disposes the story and URL subscriptions.
 */
package app.story.presenter;

import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.story.remote.FetchVideoStoryDetailUseCase;
import app.mvp.base.MvpPresenter;
import app.state.lounge.LoungeVideoState;
import app.news.ui.view.video.VideoView;
import app.presenter.story.FunctionConsumer;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public final class VideoDetailPresenter extends MvpPresenter {
    /**
     * Subscription of the story detail fetch, set in attach and disposed on detach.
     */
    public Disposable storyDisposable;
    /**
     * Disposed on detach together with the story subscription.
     */
    public Disposable urlDisposable;
    public Disposable adDisposable;
    public final UseCaseFactory useCaseFactory;
    public final ConfigProvider configProvider;

    public VideoDetailPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
        if (useCaseFactory == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        }
        if (configProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        }
        // Each dependency is checked for null above before it is stored.
        this.useCaseFactory = useCaseFactory;
        this.configProvider = configProvider;
    }

    @Override
    public void attach(Object view, Object model) {
        VideoView videoView = (VideoView) view;
        LoungeVideoState loungeVideoState = (LoungeVideoState) model;
        if (videoView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoView, "mvpView");
            throw null;
        }
        if (loungeVideoState == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loungeVideoState, "presentationModel");
            throw null;
        }
        super.attach(videoView, loungeVideoState);
        // Fetch the story details only when none are loaded yet.
        if (loungeVideoState.videoDetail == null) {
            UseCaseFactory factory = this.useCaseFactory;
            // The id is read back through getPresentationModel, which after super.attach is the
            // state that was just checked.
            long storyId = ((LoungeVideoState) getPresentationModel()).lounge.getStoryId();
            Single remote = (Single) new FetchVideoStoryDetailUseCase(factory.rxTransformerProvider, factory.storiesEntityGateway, storyId).provide();
            VideoFetchSuccessFn successFunction = new VideoFetchSuccessFn(this);
            FunctionConsumer successConsumer = new FunctionConsumer(successFunction);
            StoryFailureFunction errorFunction = new StoryFailureFunction(this);
            // Keeping the Disposable lets onDetach stop the callbacks from reaching a detached
            // view.
            this.storyDisposable = remote.subscribe(successConsumer, new FunctionConsumer(errorFunction));
        }
    }

    @Override
    public void onDetach() {
        // Each field is disposed only when set, so detaching before any request has run does
        // nothing.
        Disposable disposable = this.storyDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.urlDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

package app.story.presenter;

import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.story.remote.FetchVideoStoryDetailUseCase;
import app.mvp.base.MvpPresenter;
import app.state.lounge.LoungeVideoState;
import app.news.ui.view.video.VideoView;

/**
 * Loads the story detail for the lounge's story id on attach and cancels pending requests on
 * detach.
 */
public final class VideoDetailPresenter extends MvpPresenter {
    public t.c.v.b storyDisposable;
    public t.c.v.b urlDisposable;
    public final UseCaseFactory useCaseFactory;
    public final ConfigProvider configProvider;

    public VideoDetailPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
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

    @Override
    public void attach(Object view, Object model) {
        VideoView videoView = (VideoView) view;
        LoungeVideoState loungeVideoState = (LoungeVideoState) model;
        if (videoView == null) {
            v.m.b.g.a("mvpView");
            throw null;
        }
        if (loungeVideoState == null) {
            v.m.b.g.a("presentationModel");
            throw null;
        }
        super.attach(videoView, loungeVideoState);
        // Fetch the story details only when none are loaded yet.
        if (loungeVideoState.videoDetail == null) {
            UseCaseFactory factory = this.useCaseFactory;
            // The id is read through getPresentationModel(), which runs after super.attach.
            long storyId = ((LoungeVideoState) getPresentationModel()).lounge.getStoryId();
            t.c.p remote = (t.c.p) new FetchVideoStoryDetailUseCase(factory.schedulers, factory.storyRepository, storyId).provide();
            StorySuccessFunction successFunction = new StorySuccessFunction(this);
            VideoFunctionConsumer successConsumer = new VideoFunctionConsumer(successFunction);
            StoryErrorFunction errorFunction = new StoryErrorFunction(this);
            // The handle is kept so that onDetach can cancel the request if the view goes away
            // first.
            this.storyDisposable = remote.a(successConsumer, new VideoFunctionConsumer(errorFunction));
        }
    }

    @Override
    public void onDetach() {
        // Both requests are cancelled here. Either handle is null if that request was never
        // started.
        t.c.v.b disposable = this.storyDisposable;
        if (disposable != null) {
            disposable.b();
        }

        disposable = this.urlDisposable;
        if (disposable != null) {
            disposable.b();
        }
    }
}

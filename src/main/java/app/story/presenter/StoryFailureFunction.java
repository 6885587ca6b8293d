package app.story.presenter;

import app.news.ui.view.video.VideoView;

/**
 * Function reference to the presenter's onFetchStoryFailure: shows the error state.
 */
public final class StoryFailureFunction extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    /**
     * Any non-null error shows the error state, whatever its type. The call is skipped when no
     * view is attached.
     */
    @Override
    public v.k a(Throwable it) {
        if (it != null) {
            VideoView videoView = (VideoView) ((VideoDetailPresenter) this.b_3).mvpView;
            if (videoView != null) {
                videoView.showError();
            }
            return v.k.a;
        }
        v.m.b.g.a("p1");
        throw null;
    }

    public StoryFailureFunction(VideoDetailPresenter videoDetailPresenter) {
        super(1, videoDetailPresenter);
    }

    @Override
    public final String c() {
        return "onFetchStoryFailure";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(VideoDetailPresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }
}

/*
 * Handles a Throwable for a VideoDetailPresenter. The throwable is not inspected, and the attached
 * VideoView, when present, is told to show its error state. The methods c and e return this
 * handler's name and JVM signature.
 */
package app.story.presenter;

import app.story.view.VideoView;

public final class VideoFetchFailureFn extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    @Override // v.m.a.l
    public Object a(Object value) {
        Throwable throwable = (Throwable) value;
        if (throwable != null) {
            // The presenter passed to the constructor is read back and cast here, and its mvpView
            // is checked at call time.
            VideoView videoView = (VideoView) ((VideoDetailPresenter) this.b_3).mvpView;
            if (videoView != null) {
                videoView.showError();
            }
            return v.k.a;
        }
        v.m.b.g.a("p1");
        throw null;
    }

    public VideoFetchFailureFn(VideoDetailPresenter videoDetailPresenter) {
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

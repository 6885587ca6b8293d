package app.story.presenter;

import app.story.view.VideoView;

/**
 * Bound to VideoDetailPresenter; passes a fetched ad string to the video view.
 */
public final class VideoAdSuccessFn extends v.m.b.f implements v.m.a.l<String, v.k> {
    @Override // v.m.a.l
    public Object a(Object value) {
        String str = (String) value;
        if (str != null) {
            VideoView videoView = (VideoView) ((VideoDetailPresenter) this.b_3).mvpView;
            // If mvpView is null the ad is dropped silently, and the callback still completes
            // normally.
            if (videoView != null) {
                videoView.showAd(str);
            }
            return v.k.a;
        }
        // A null ad string never reaches the view; the throw below raises a NullPointerException.
        v.m.b.g.a("p1");
        throw null;
    }

    public VideoAdSuccessFn(VideoDetailPresenter videoDetailPresenter) {
        super(1, videoDetailPresenter);
    }

    @Override
    public final String c() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(VideoDetailPresenter.class);
    }

    @Override
    public final String e() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }
}

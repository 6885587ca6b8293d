/*
 * Success callback for the video ad request made by VideoFetchSuccessFn. The emitted ad String is
 * passed to showAd on the attached VideoView. If no view is attached, the value is dropped and
 * Unit is still returned.
 */
package app.story.presenter;

import app.news.ui.view.video.VideoView;

public final class VideoAdSuccessFn extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    @Override // v.m.a.l
    public Object invoke(Object value) {
        String str = (String) value;
        if (str != null) {
            VideoView videoView = (VideoView) ((VideoDetailPresenter) this.receiver).mvpView;
            if (videoView != null) {
                // The receiver is the VideoDetailPresenter from the constructor. Its mvpView is
                // read when the ad arrives.
                videoView.showAd(str);
            }
            return kotlin.Unit.INSTANCE;
        }
        // Only a null argument gets here, and checkNotNullParameter throws a NullPointerException
        // for it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "p1");
        throw null;
    }

    public VideoAdSuccessFn(VideoDetailPresenter videoDetailPresenter) {
        super(1, videoDetailPresenter);
    }

    @Override
    public final String getName() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }
}

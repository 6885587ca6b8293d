/*
 * Bound to a VideoDetailPresenter as its receiver, invoke casts its argument to Throwable and,
 * when the presenter's view is attached, calls showError. The error's content is never read, so
 * every failure leads to the same view state, and the function always returns Unit.
 */
package app.story.presenter;

import app.news.ui.view.video.VideoView;

/**
 * Function reference to the presenter's onFetchStoryFailure: shows the error state.
 */
public final class StoryFailureFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // A null argument falls through to checkNotNullParameter, which throws.
        if (it != null) {
            VideoView videoView = (VideoView) ((VideoDetailPresenter) this.receiver).mvpView;
            if (videoView != null) {
                videoView.showError();
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "p1");
        throw null;
    }

    public StoryFailureFunction(VideoDetailPresenter videoDetailPresenter) {
        // Arity 1, with the presenter stored as the receiver that invoke reads back.
        super(1, videoDetailPresenter);
    }

    @Override
    public final String getName() {
        return "onFetchStoryFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }
}

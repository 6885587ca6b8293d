/*
 * Wraps the video detail presenter's ad-failure handler as a one-argument Kotlin function, used as
 * the error callback of the ad subscription in VideoFetchSuccessFn. A non-null throwable returns
 * Unit and changes nothing. The remaining methods report the handler's name, owner class and
 * signature.
 */
package app.story.presenter;

public final class VideoAdFailureFn extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    @Override // v.m.a.l
    public Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        if (throwable != null) {
            // the presenter ignores ad failures; only the receiver is checked
            if ((VideoDetailPresenter) this.receiver == null) {
                throw null;
            }
            return kotlin.Unit.INSTANCE;
        }
        // Only a null argument gets here. checkNotNullParameter then throws a NullPointerException
        // that names p1.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "p1");
        throw null;
    }

    public VideoAdFailureFn(VideoDetailPresenter videoDetailPresenter) {
        super(1, videoDetailPresenter);
    }

    @Override
    public final String getName() {
        return "onAdFetchFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }
}

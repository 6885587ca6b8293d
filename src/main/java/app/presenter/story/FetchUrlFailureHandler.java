/*
 * Kotlin function reference that stands for VideoDetailPresenter's onFetchUrlFailure and serves as
 * the error handler of the video URL request. The name, owner and signature methods supply its
 * reflection metadata, and invoke does the work on the presenter passed in as receiver.
 */
package app.presenter.story;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.core.presentation.view.news.AdView;

public final class FetchUrlFailureHandler extends FunctionReference implements Function1 {
    @Override
    public final String getName() {
        return "onFetchUrlFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchUrlFailure(Ljava/lang/Throwable;)V";
    }

    public FetchUrlFailureHandler(VideoDetailPresenter videoDetailPresenter) {
        super(1, videoDetailPresenter);
    }

    /**
     * On a non-null error it asks an attached view to offer a retry and returns Unit; a null
     * argument fails the not-null check and throws.
     */
    @Override
    public Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        if (throwable != null) {
            AdView adView = (AdView) ((VideoDetailPresenter) this.receiver).mvpView;
            if (adView != null) {
                adView.onRetry();
            }
            return Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "p1");
        throw null;
    }
}

/*
 * Success callback for the article ad request. The String that the ad Single emits is passed to
 * loadAd on the attached ArticleView. If no view is attached, the value is dropped and Unit is
 * still returned.
 */
package app.story.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.story.view.ArticleView;

public final class ArticleAdSuccessFn extends FunctionReference implements Function1 {
    @Override // v.m.a.l
    public Object invoke(Object value) {
        String str = (String) value;
        if (str != null) {
            // The receiver is the ArticlePresenter given to the constructor. Its mvpView is read
            // when the ad arrives, not when the request is subscribed.
            ArticleView articleView = (ArticleView) ((ArticlePresenter) this.receiver).mvpView;
            if (articleView != null) {
                articleView.loadAd(str);
            }
            return kotlin.Unit.INSTANCE;
        }
        // Only a null argument gets here, and checkNotNullParameter throws a NullPointerException
        // for it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p1");
        throw null;
    }

    public ArticleAdSuccessFn(ArticlePresenter articlePresenter) {
        super(1, articlePresenter);
    }

    @Override
    public final String getName() {
        return "onAd1FetchSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ArticlePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }
}

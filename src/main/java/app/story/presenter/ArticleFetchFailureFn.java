/*
 * Error callback for the story fetch that ArticlePresenter.attach starts. Any throwable from the
 * stories use case makes the attached ArticleView hide its story details. The throwable's content
 * is never inspected, and if no view is attached nothing happens. The callback leaves stories
 * unset, so a later attach with the same state fetches again.
 */
package app.story.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.story.view.ArticleView;

public final class ArticleFetchFailureFn extends FunctionReference implements Function1 {
    @Override // v.m.a.l
    public Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        if (throwable != null) {
            ArticleView articleView = (ArticleView) ((ArticlePresenter) this.receiver).mvpView;
            if (articleView != null) {
                articleView.hideStoryDetails();
            }
            return kotlin.Unit.INSTANCE;
        }
        // Only a null argument gets here, and checkNotNullParameter throws a NullPointerException
        // naming p1.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p1");
        throw null;
    }

    public ArticleFetchFailureFn(ArticlePresenter articlePresenter) {
        super(1, articlePresenter);
    }

    @Override
    public final String getName() {
        return "onFetchStoryFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ArticlePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }
}

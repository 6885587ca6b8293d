/*
 * Wraps the presenter's onFetchStoryFailure, which StoryPresenter.attach subscribes as the error
 * handler of the story request. On any error, invoke hides the loading state and then shows the
 * error state on the attached view. The throwable itself is not inspected, so every failure looks
 * the same to the user.
 */
package app.story.detail.presenter;

import kotlin.Unit;
import app.mvp.base.MvpPresenter;
import app.core.ui.view.detail.StoryView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class StoryFetchFailureFunction extends FunctionReference implements Function1 {
    public StoryFetchFailureFunction(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onFetchStoryFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            MvpPresenter storyPresenter = (StoryPresenter) this.receiver;
            // Each view call rereads mvpView and skips it when null, so with no view attached the
            // failure is absorbed and Unit is still returned.
            StoryView x = (StoryView) storyPresenter.mvpView;
            if (x != null) {
                x.hideLoading();
            }
            // Hiding the loading state before showing the error keeps the two states from
            // overlapping on screen.
            StoryView x2 = (StoryView) storyPresenter.mvpView;
            if (x2 != null) {
                x2.showError();
            }
            return Unit.INSTANCE;
        } else {
            // A null throwable is rejected by checkNotNullParameter under the name p1.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "p1");
            throw null;
        }
    }
}

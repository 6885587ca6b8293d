/*
 * Function reference bound to a StoryPresenter rather than the gallery presenter: a non-null
 * String result goes to the presenter's StoryView through showFirstAd.
 */
package app.story.detail.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.core.ui.view.detail.StoryView;

public final class Ad1FetchSuccessViewRef extends FunctionReference implements Function1 {
    public Ad1FetchSuccessViewRef(StoryPresenter storyPresenter) {
        // Arity 1, with the StoryPresenter as the receiver that invoke casts back.
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onAd1FetchSuccess";
    }

    /**
     * Owner metadata names StoryPresenter, not StoryDetailPresenter.
     */
    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd1FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        // Null input throws a NullPointerException naming p1.
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "p1");
            throw null;
        }
        StoryView storyView = (StoryView) ((StoryPresenter) this.receiver).mvpView;
        // Skipped when the presenter has no view, so the string is lost.
        if (storyView != null) {
            storyView.showFirstAd(str);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps the presenter's onAd2FetchSuccess as a one-argument callback. StoryFetchSuccessFunction
 * wraps it in a ConsumerAdapter and uses it as the success handler of the second ad request.
 * invoke takes the presenter that was passed to the constructor and forwards the fetched string to
 * the attached view's showAd2.
 */
package app.story.detail.presenter;

import kotlin.Unit;
import app.core.ui.view.detail.StoryView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class Ad2FetchSuccessFunction extends FunctionReference implements Function1 {
    public Ad2FetchSuccessFunction(StoryPresenter storyPresenter) {
        // Arity 1 with the presenter as the bound receiver; invoke reads it back through the
        // receiver field.
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onAd2FetchSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAd2FetchSuccess(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        if (str != null) {
            StoryPresenter storyPresenter = (StoryPresenter) this.receiver;
            StoryView storyView = (StoryView) storyPresenter.mvpView;
            // A null view skips the display, but invoke still returns Unit, so the subscriber sees
            // a normal completion.
            if (storyView != null) {
                storyView.showAd2(str);
            }
            return Unit.INSTANCE;
        }
        // Reached only when the argument is null; checkNotNullParameter throws here with the name
        // p1.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "p1");
        throw null;
    }
}

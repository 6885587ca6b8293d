/*
 * Names the presenter's onAdFetchFailure and serves as the error handler of the first ad request
 * started in StoryFetchSuccessFunction. invoke checks the throwable and the bound presenter for
 * null and returns Unit without calling the view. A failed first ad fetch is absorbed this way.
 */
package app.story.detail.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class AdFetchFailureFunction extends FunctionReference implements Function1 {
    public AdFetchFailureFunction(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onAdFetchFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            StoryPresenter storyPresenter = (StoryPresenter) this.receiver;
            // A null receiver ends in a NullPointerException; otherwise nothing is done with the
            // error.
            if (storyPresenter == null) {
                throw null;
            }
            return Unit.INSTANCE;
        }
        // Only a null throwable reaches this point, and checkNotNullParameter throws for it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "p1");
        throw null;
    }
}

/*
 * Names the presenter's onAdFetchFailure and serves as the error handler of the second ad request
 * started in StoryFetchSuccessFunction. invoke only checks that the throwable and the bound
 * presenter are non-null, then returns Unit. A failed second ad fetch therefore leaves the view as
 * it was.
 */
package app.story.detail.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class AdFetchFailureAltFunction extends FunctionReference implements Function1 {
    public AdFetchFailureAltFunction(StoryPresenter storyPresenter) {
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
            // The receiver is the presenter given to the constructor; a null one ends in a
            // NullPointerException from throw null.
            if (storyPresenter == null) {
                throw null;
            }
            return Unit.INSTANCE;
        } else {
            // A null throwable is rejected by checkNotNullParameter under the parameter name p1.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "p1");
            throw null;
        }
    }
}

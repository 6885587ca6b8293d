/*
 * Wraps StoryPresenter as a one-argument Kotlin function reference that serves as the error
 * handler of the second ad request. invoke ignores any non-null Throwable, so subtitle keeps its
 * previous value, and the other methods report reflection name, owner and signature.
 */
package app.shows.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Ad2FailureCallback extends FunctionReference implements Function1 {
    public Ad2FailureCallback(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onAdFetchFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }

    @Override
    public Unit invoke(Object o) {
        Throwable throwable = (Throwable) o;
        if (throwable != null) {
            // a failed ad fetch is ignored
            return Unit.INSTANCE;
        }
        // Only a null argument reaches checkNotNullParameter here, and it throws, so only non-null
        // errors return normally.
        Intrinsics.checkNotNullParameter(throwable, "p1");
        throw null;
    }
}

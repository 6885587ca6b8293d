/*
 * Wraps StoryPresenter as a one-argument Kotlin function reference that serves as the error
 * handler of the first ad request. The getName, getOwner and getSignature methods report
 * reflection metadata, and invoke drops any non-null Throwable without changing presenter state.
 */
package app.shows.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Ad1FailureCallback extends FunctionReference implements Function1 {
    public Ad1FailureCallback(StoryPresenter storyPresenter) {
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
        // Only a null argument reaches this point, and checkNotNullParameter throws on it, so only
        // non-null errors return normally.
        Intrinsics.checkNotNullParameter(throwable, "p1");
        throw null;
    }
}

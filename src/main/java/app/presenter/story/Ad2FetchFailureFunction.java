/*
 * Wraps a one-argument callback that takes a fetch error, and reports itself to Kotlin reflection
 * as VideoDetailPresenter's onAdFetchFailure function. invoke rejects a null error and throws
 * NullPointerException when no presenter is bound. Otherwise it returns Unit and leaves the
 * presenter and view unchanged.
 */
package app.presenter.story;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Ad2FetchFailureFunction extends FunctionReference implements Function1 {
    public Ad2FetchFailureFunction(VideoDetailPresenter receiver) {
        // Arity 1 and the presenter become the bound receiver, which invoke only checks for
        // presence.
        super(1, receiver);
    }

    @Override
    public Object invoke(Object o) {
        Throwable p1 = (Throwable) o;
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // the failure handler does nothing; only the receiver has to be present
        if (this.receiver == null) {
            throw new NullPointerException();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onAdFetchFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }
}

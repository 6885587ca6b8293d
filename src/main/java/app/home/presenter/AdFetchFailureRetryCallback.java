/*
 * Function reference that carries the same name and signature as AdFetchFailureCallback,
 * onAdFetchFailure taking a Throwable, bound to a HomeFeedPresenter. Invoking it only rejects a
 * null argument and returns Unit.
 */
package app.home.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.NotNull;

public final class AdFetchFailureRetryCallback extends FunctionReference implements Function1 {
    public AdFetchFailureRetryCallback(HomeFeedPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onAdFetchFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HomeFeedPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(@NotNull Object p1) {
        // Non-null errors are ignored: no state changes and nothing is logged.
        if(p1 == null) throw new IllegalArgumentException("");
        return Unit.INSTANCE;
    }
}

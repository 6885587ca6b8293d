/*
 * Function object that stands for HeroShowsPresenter's failure callback on the first ad request.
 * It is handed to HeroShowsConsumer as the error consumer. It reports its name and JVM signature
 * for reflection. invoke only checks that the error is non-null and leaves the presentation state
 * and the view unchanged.
 */
package app.shows.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class Ad1FetchFailureFunction extends FunctionReference implements Function1 {

    public Ad1FetchFailureFunction(HeroShowsPresenter heroShowsPresenter) {
        // Arity 1, with the presenter kept as the bound receiver.
        super(1, heroShowsPresenter);
    }

    @Override
    public final String getName() {
        return "onAdFetchFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HeroShowsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }

    @Override
    public Unit invoke(Object thObject) {
        Throwable th = (Throwable) thObject;
        Intrinsics.checkParameterIsNotNull(th, "p1");

        return Unit.INSTANCE;
    }
}

/*
 * Function reference to PollsPresenter.onAdFetchFailure, which attach subscribes as the error
 * handler of the first ad Single. The untyped invoke casts to Throwable. The typed one rejects
 * null and otherwise returns Unit with no other effect.
 */
package app.polls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.NotNull;

public final class AdFetchFailureCallback extends FunctionReference implements Function1 {
    public AdFetchFailureCallback(PollsPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onAdFetchFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PollsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }

    /** The Function1 entry point: the value is a Throwable. */
    @Override
    public Object invoke(Object value) {
        return invoke((Throwable) value);
    }

    public Unit invoke(@NotNull Throwable p1) {
        // An ad failure leaves query unchanged, so adSlugFor(0) keeps whatever value the model
        // already held.
        if(p1 == null) throw new IllegalArgumentException("");
        return Unit.INSTANCE;
    }
}

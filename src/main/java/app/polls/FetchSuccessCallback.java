/*
 * Function reference to PollsPresenter.onFetchSuccess, which attach subscribes as the success
 * handler of FetchUserIdUseCase. Each emitted String goes to saveUserIdAndRefresh. That method
 * stores the id in the session store, turning the literal text "null" into an empty string, and
 * then calls loadPolls.
 */
package app.polls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.NotNull;

public final class FetchSuccessCallback extends FunctionReference implements Function1 {
    public FetchSuccessCallback(PollsPresenter receiver) {
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onFetchSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PollsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchSuccess(Ljava/lang/String;)V";
    }

    /** The Function1 entry point: the value is a String. */
    @Override
    public Object invoke(Object value) {
        return invoke((String) value);
    }

    public Unit invoke(@NotNull String p1) {
        if(p1 == null) throw new IllegalArgumentException("");
        else {
            // The static helper is used so the id is saved before polls are requested, in that
            // order.
            PollsPresenter.saveUserIdAndRefresh((PollsPresenter)this.receiver, p1);
        }
        return Unit.INSTANCE;
    }
}

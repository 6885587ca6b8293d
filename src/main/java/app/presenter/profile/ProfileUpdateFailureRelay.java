/*
 * Untyped Kotlin function reference with the same target as ProfileUpdateFailureHandler. It
 * forwards an update error to the static ProfileUpdatePresenter.onUpdateFailed for the presenter
 * held as receiver, and reports name, owner and signature for Kotlin reflection.
 */
package app.presenter.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ProfileUpdateFailureRelay extends FunctionReference implements Function1 {
    public ProfileUpdateFailureRelay(ProfileUpdatePresenter profileUpdatePresenter) {
        // The presenter becomes the receiver read back in invoke2; the 1 is the function's arity.
        super(1, profileUpdatePresenter);
    }

    /**
     * The raw Function1 entry casts its argument to Throwable, so a value of another type fails
     * with ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) { return invoke((Throwable) o); }

    public Unit invoke(Throwable th) {
        invoke2(th);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getName() {
        return "onUpdateFailed";
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ProfileUpdatePresenter.class);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getSignature() {
        return "onUpdateFailed(Ljava/lang/Throwable;)V";
    }

    /**
     * A null throwable throws a NullPointerException naming p1 through checkNotNullParameter.
     */
    public final void invoke2(Throwable th) {
        if (th != null) {
            ProfileUpdatePresenter.onUpdateFailed((ProfileUpdatePresenter) this.receiver, th);
        } else {
            Intrinsics.checkNotNullParameter(th, "p1");
            throw null;
        }
    }
}

/*
 * Untyped Kotlin function reference with the same target as ProfileUpdateSuccessHandler. It
 * forwards a successful update result to the static ProfileUpdatePresenter.onUpdateSuccess for the
 * presenter held as receiver, and reports name, owner and signature for Kotlin reflection.
 */
package app.presenter.profile;

import com.jalralio.domain.entities.PreferencesAndUserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ProfileUpdateSuccessRelay extends FunctionReference implements Function1 {
    /**
     * The presenter becomes the receiver read back in invoke2; the 1 is the function's arity.
     */
    public ProfileUpdateSuccessRelay(ProfileUpdatePresenter profileUpdatePresenter) {
        super(1, profileUpdatePresenter);
    }

    /**
     * The raw Function1 entry casts its argument to PreferencesAndUserData, so a value of another
     * type fails with ClassCastException before anything reaches the presenter.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) { return invoke((PreferencesAndUserData) o); }

    public Unit invoke(PreferencesAndUserData preferencesAndUserData) {
        invoke2(preferencesAndUserData);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getName() {
        return "onUpdateSuccess";
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ProfileUpdatePresenter.class);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getSignature() {
        return "onUpdateSuccess(Lcom/jalralio/domain/entities/PreferencesAndUserData;)V";
    }

    /**
     * A null result throws a NullPointerException naming p1 through checkNotNullParameter. A
     * non-null one goes to onUpdateSuccess, which updates the session and the view.
     */
    public final void invoke2(PreferencesAndUserData preferencesAndUserData) {
        if (preferencesAndUserData != null) {
            ProfileUpdatePresenter.onUpdateSuccess((ProfileUpdatePresenter) this.receiver, preferencesAndUserData);
        } else {
            Intrinsics.checkNotNullParameter(preferencesAndUserData, "p1");
            throw null;
        }
    }
}

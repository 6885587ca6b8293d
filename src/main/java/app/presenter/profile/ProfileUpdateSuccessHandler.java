/*
 * Kotlin function reference that hands a successful profile-update result to the static
 * ProfileUpdatePresenter.onUpdateSuccess, using the presenter passed to the constructor as
 * receiver. getName, getOwner and getSignature describe that target for Kotlin reflection, and
 * invoke returns Unit after the call. It is typed Function1<PreferencesAndUserData, Unit>, unlike
 * the raw Function1 of ProfileUpdateSuccessRelay.
 */
package app.presenter.profile;

import com.jalralio.domain.entities.PreferencesAndUserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ProfileUpdateSuccessHandler extends FunctionReference implements Function1<PreferencesAndUserData, Unit> {
    public ProfileUpdateSuccessHandler(ProfileUpdatePresenter profileUpdatePresenter) {
        super(1, profileUpdatePresenter);
    }

    @Override // kotlin.jvm.functions.Function1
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
     * A null result is rejected by throwParameterIsNullException naming p1, which always throws,
     * so onUpdateSuccess never sees null from here.
     */
    public final void invoke2(PreferencesAndUserData preferencesAndUserData) {
        if (preferencesAndUserData != null) {
            ProfileUpdatePresenter.onUpdateSuccess((ProfileUpdatePresenter) this.receiver, preferencesAndUserData);
        } else {
            Intrinsics.throwParameterIsNullException("p1");
            throw null;
        }
    }
}

/*
 * Kotlin function reference to AuthResponse.toPreferencesAndUserData, shared as INSTANCE. invoke
 * casts its argument and calls that conversion. getName, getOwner and getSignature describe the
 * referenced member to Kotlin reflection, and super(1) records an arity of one.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.AuthResponse;
import com.jalralio.domain.entities.PreferencesAndUserData;

public final class PreferencesMapper2 extends kotlin.jvm.internal.FunctionReference
implements kotlin.jvm.functions.Function1 {

    public static final PreferencesMapper2 INSTANCE = new PreferencesMapper2();

    @Override
    public final String getName() {
        return "toPreferencesAndUserData";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuthResponse.class);
    }

    @Override
    public final String getSignature() {
        return "toPreferencesAndUserData()Lcom/jalralio/domain/entities/PreferencesAndUserData;";
    }


    @Override
    public Object invoke(Object p1) {
        // A null argument passes the cast and then fails the null check under the name p1.
        AuthResponse authResponse = (AuthResponse) p1;
        if (authResponse != null) {
            return authResponse.toPreferencesAndUserData();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
        throw null;
    }

    public PreferencesMapper2() {
        super(1);
    }
}

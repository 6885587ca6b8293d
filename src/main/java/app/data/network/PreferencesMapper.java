/*
 * Singleton Kotlin function reference that converts an AuthResponse into PreferencesAndUserData by
 * calling toPreferencesAndUserData. getName, getSignature and getOwner only describe the
 * referenced function for Kotlin reflection, and invoke does the work. Its output has the type
 * that PreferencesConsumer accepts.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.AuthResponse;
import com.jalralio.domain.entities.PreferencesAndUserData;

public final class PreferencesMapper extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final PreferencesMapper INSTANCE;

    // referenced function name
    @Override
    public final String getName() {
        return "toPreferencesAndUserData";
    }

    // referenced function signature
    @Override
    public final String getSignature() {
        return "toPreferencesAndUserData()Lcom/jalralio/domain/entities/PreferencesAndUserData;";
    }

    // owner class of the referenced function
    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuthResponse.class);
    }

    @Override
    public Object invoke(Object p1) {
        AuthResponse response = (AuthResponse) p1;
        // A null argument fails the runtime check below, and a value that is not an AuthResponse
        // fails at the cast above.
        if (response !=  null) {
            return response.toPreferencesAndUserData();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
            throw null;
        }
    }

    public PreferencesMapper() {
        // The 1 is the arity: a single argument, which is the receiver.
        super(1);
    }

    static {
        PreferencesMapper instance = new PreferencesMapper();
        INSTANCE = instance;
    }
}

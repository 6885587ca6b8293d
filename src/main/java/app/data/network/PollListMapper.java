/*
 * Singleton Kotlin function reference that maps a PollListWrapperResponse to a PollListWrapper by
 * calling toPollListWrapper on it. getName, getSignature and getOwner only describe the referenced
 * function for Kotlin reflection, and invoke does the conversion. FunctionApiMapper can wrap an
 * instance like this as an RxJava Function.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.PollListWrapperResponse;
import com.jalralio.domain.entities.PollListWrapper;

public final class PollListMapper extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final PollListMapper INSTANCE;

    // referenced function name
    @Override
    public final String getName() {
        return "toPollListWrapper";
    }

    // referenced function signature
    @Override
    public final String getSignature() {
        return "toPollListWrapper()Lcom/jalralio/domain/entities/PollListWrapper;";
    }

    // owner class of the referenced function
    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PollListWrapperResponse.class);
    }

    @Override
    public Object invoke(Object p1) {
        PollListWrapperResponse response = (PollListWrapperResponse) p1;
        // A null argument fails the runtime check below, and a wrong type fails at the cast above.
        if (response !=  null) {
            return response.toPollListWrapper();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
            throw null;
        }
    }

    public PollListMapper() {
        // The 1 is the arity: the single argument is the receiver of toPollListWrapper.
        super(1);
    }

    static {
        PollListMapper instance = new PollListMapper();
        INSTANCE = instance;
    }
}

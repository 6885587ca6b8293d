/*
 * Singleton Kotlin function reference that maps a PollWrapperResponse to a Poll by calling toPoll.
 * getName, getSignature and getOwner only describe the referenced function for Kotlin reflection;
 * invoke does the mapping. FunctionApiMapper can adapt an instance like this to an RxJava
 * Function.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.PollWrapperResponse;
import com.jalralio.domain.entities.Poll;

public final class PollMapper extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final PollMapper INSTANCE;

    // referenced function name
    @Override
    public final String getName() {
        return "toPoll";
    }

    // referenced function signature
    @Override
    public final String getSignature() {
        return "toPoll()Lcom/jalralio/domain/entities/Poll;";
    }

    // owner class of the referenced function
    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PollWrapperResponse.class);
    }

    @Override
    public Object invoke(Object p1) {
        PollWrapperResponse response = (PollWrapperResponse) p1;
        // A null argument fails the runtime check below instead of reaching toPoll.
        if (response !=  null) {
            return response.toPoll();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
            throw null;
        }
    }

    public PollMapper() {
        // The 1 is the arity: one argument, which is the receiver.
        super(1);
    }

    static {
        PollMapper instance = new PollMapper();
        INSTANCE = instance;
    }
}

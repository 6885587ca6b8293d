/*
 * Singleton Kotlin function reference that maps a ChannelWrapperResponse to its ChannelWrapper by
 * calling toChannels on it. getName, getSignature and getOwner only describe the referenced
 * function for Kotlin reflection, and invoke does the actual work. FunctionApiMapper can wrap an
 * instance like this as an RxJava Function.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.ChannelWrapperResponse;
import com.jalralio.domain.entities.ChannelWrapper;

public final class ChannelWrapperMapper extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final ChannelWrapperMapper INSTANCE;

    // referenced function name
    @Override
    public final String getName() {
        return "toChannels";
    }

    // referenced function signature
    @Override
    public final String getSignature() {
        return "toChannels()Lcom/jalralio/domain/entities/ChannelWrapper;";
    }

    // owner class of the referenced function
    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChannelWrapperResponse.class);
    }

    @Override
    public Object invoke(Object p1) {
        ChannelWrapperResponse response = (ChannelWrapperResponse) p1;
        // A null argument fails the runtime check instead of reaching toChannels; any other type
        // fails at the cast above.
        if (response != null) {
            return response.toChannels();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
            throw null;
        }
    }

    public ChannelWrapperMapper() {
        // The 1 is the arity: the referenced function takes a single argument, which is its
        // receiver.
        super(1);
    }

    static {
        ChannelWrapperMapper instance = new ChannelWrapperMapper();
        INSTANCE = instance;
    }
}

/*
 * Singleton Kotlin function reference that maps a StoryWrapperResponse to Stories by calling
 * toStories on it. getName, getSignature and getOwner only describe the referenced function for
 * Kotlin reflection; invoke does the mapping. VideoDetailMapper takes the same input type but
 * calls a different conversion.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.StoryWrapperResponse;
import com.jalralio.domain.entities.Stories;

public final class StoriesMapper extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final StoriesMapper INSTANCE;

    // referenced function name
    @Override
    public final String getName() {
        return "toStories";
    }

    // referenced function signature
    @Override
    public final String getSignature() {
        return "toStories()Lcom/jalralio/domain/entities/Stories;";
    }

    // owner class of the referenced function
    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StoryWrapperResponse.class);
    }

    @Override
    public Object invoke(Object p1) {
        StoryWrapperResponse response = (StoryWrapperResponse) p1;
        // A null argument fails the runtime check below, and a wrong type fails at the cast above.
        if (response != null) {
            return response.toStories();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
            throw null;
        }
    }

    public StoriesMapper() {
        // The 1 is the arity: a single argument, which is the receiver.
        super(1);
    }

    static {
        StoriesMapper instance = new StoriesMapper();
        INSTANCE = instance;
    }
}

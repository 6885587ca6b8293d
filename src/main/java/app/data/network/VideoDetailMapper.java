/*
 * Singleton Kotlin function reference that maps a StoryWrapperResponse to a VideoDetailDto by
 * calling toVideoDetailStory. getName, getSignature and getOwner only describe the referenced
 * function for Kotlin reflection, and invoke does the conversion. StoriesMapper takes the same
 * input type but produces Stories instead.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.StoryWrapperResponse;
import com.jalralio.domain.entities.VideoDetailDto;

public final class VideoDetailMapper extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final VideoDetailMapper INSTANCE;

    // referenced function name
    @Override
    public final String getName() {
        return "toVideoDetailStory";
    }

    // referenced function signature
    @Override
    public final String getSignature() {
        return "toVideoDetailStory()Lcom/jalralio/domain/entities/VideoDetailDto;";
    }

    // owner class of the referenced function
    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StoryWrapperResponse.class);
    }

    @Override
    public Object invoke(Object p1) {
        StoryWrapperResponse response = (StoryWrapperResponse) p1;
        // A null argument fails the runtime check below instead of reaching toVideoDetailStory.
        if (response !=  null) {
            return response.toVideoDetailStory();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
            throw null;
        }
    }

    public VideoDetailMapper() {
        // The 1 is the arity: one argument, which is the receiver.
        super(1);
    }

    static {
        VideoDetailMapper instance = new VideoDetailMapper();
        INSTANCE = instance;
    }
}

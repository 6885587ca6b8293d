/*
 * Stateless singleton function that turns a StoryListingWrapperResponse payload into stories using
 * toStories. It takes already-unwrapped data, and a null payload fails the named check.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.StoryListingWrapperResponse;

public final class StoryListingMapper<T, R> implements io.reactivex.functions.Function {
    public static final StoryListingMapper INSTANCE = new StoryListingMapper();

    @Override
    public Object apply(Object func) {
        StoryListingWrapperResponse it = (StoryListingWrapperResponse) func;
        if (it != null) {
            return it.toStories();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public StoryListingMapper() {
        super();
    }
}

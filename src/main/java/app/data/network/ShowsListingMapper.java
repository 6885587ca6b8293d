/*
 * Singleton RxJava Function that converts a StoryListingWrapperResponse into its stories by
 * calling toStories. It has no instance state, so every stream can share the single INSTANCE.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.StoryListingWrapperResponse;

public final class ShowsListingMapper<T, R> implements io.reactivex.functions.Function {
    public static final ShowsListingMapper INSTANCE;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return ((StoryListingWrapperResponse)it).toStories();
        }
    }

    static {
        ShowsListingMapper instance = new ShowsListingMapper();
        INSTANCE = instance;
    }
}

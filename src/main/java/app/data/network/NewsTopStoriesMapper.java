/*
 * Singleton RxJava Function that converts a NewsTopStoryListingWrapperResponse into its stories by
 * calling toStories. It has no instance state, so every stream can share the one INSTANCE.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.NewsTopStoryListingWrapperResponse;

public final class NewsTopStoriesMapper<T, R> implements io.reactivex.functions.Function {
    public static final NewsTopStoriesMapper INSTANCE;

    @Override
    public final Object apply(Object it)  {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return ((NewsTopStoryListingWrapperResponse)it).toStories();
        }
    }

    static {
        NewsTopStoriesMapper instance = new NewsTopStoriesMapper();
        INSTANCE = instance;
    }
}

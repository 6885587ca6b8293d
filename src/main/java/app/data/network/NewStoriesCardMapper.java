/*
 * Singleton RxJava Function that turns a NewStoriesCardWrapperResponse into its stories-card
 * wrapper by calling toStoriesCardWrapper. It has no instance state, so the shared INSTANCE can be
 * used in any stream.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.NewStoriesCardWrapperResponse;

public final class NewStoriesCardMapper<T, R> implements io.reactivex.functions.Function {
    public static final NewStoriesCardMapper INSTANCE;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return ((NewStoriesCardWrapperResponse)it).toStoriesCardWrapper();
        }
    }

    static {
        NewStoriesCardMapper instance = new NewStoriesCardMapper();
        INSTANCE = instance;
    }
}

/*
 * Stateless singleton function that converts a StoriesCardWrapperResponse payload into the domain
 * card wrapper using toStoriesCardWrapper. It performs the same conversion as StoriesCardMapper,
 * and a null payload fails the null check.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.StoriesCardWrapperResponse;

public final class StoriesCardListMapper<T, R> implements io.reactivex.functions.Function {
    public static final StoriesCardListMapper INSTANCE = new StoriesCardListMapper();

    @Override
    public Object apply(Object func) {
        StoriesCardWrapperResponse it = (StoriesCardWrapperResponse) func;
        if (it != null) {
            return it.toStoriesCardWrapper();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public StoriesCardListMapper() {
        super();
    }
}

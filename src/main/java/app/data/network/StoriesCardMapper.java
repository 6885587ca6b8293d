/*
 * Singleton function that maps an unwrapped StoriesCardWrapperResponse to the domain wrapper with
 * toStoriesCardWrapper. No Retrofit response or status flag is involved, and null input throws.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.StoriesCardWrapperResponse;

public final class StoriesCardMapper<T, R> implements io.reactivex.functions.Function {
    public static final StoriesCardMapper INSTANCE = new StoriesCardMapper();

    @Override
    public Object apply(Object func) {
        StoriesCardWrapperResponse it = (StoriesCardWrapperResponse) func;
        if (it != null) {
            return it.toStoriesCardWrapper();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public StoriesCardMapper() {
        super();
    }
}

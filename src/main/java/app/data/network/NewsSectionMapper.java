/*
 * Stateless singleton function that converts a NewsSectionListingWrapperResponse payload into
 * stories using toStories. It expects unwrapped data rather than a Retrofit response, and a null
 * payload fails the null check.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.NewsSectionListingWrapperResponse;

public final class NewsSectionMapper<T, R> implements io.reactivex.functions.Function {
    public static final NewsSectionMapper INSTANCE = new NewsSectionMapper();

    @Override
    public Object apply(Object func) {
        NewsSectionListingWrapperResponse it = (NewsSectionListingWrapperResponse) func;
        if (it != null) {
            return it.toStories();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public NewsSectionMapper() {
        super();
    }
}

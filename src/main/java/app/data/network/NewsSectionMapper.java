package app.data.network;

import com.jalralio.data.retrofit.models.NewsSectionListingWrapperResponse;

/**
 * Uses toStories(), the same conversion name StoryListingMapper uses. The shared INSTANCE is
 * stateless, and null input throws.
 */
public final class NewsSectionMapper<T, R> implements t.c.x.d<T, R> {
    public static final NewsSectionMapper INSTANCE = new NewsSectionMapper();

    @Override
    public Object a(Object func) {
        NewsSectionListingWrapperResponse it = (NewsSectionListingWrapperResponse) func;
        if (it != null) {
            return it.toStories();
        }
        v.m.b.g.a("it");
        throw null;
    }

    public NewsSectionMapper() {
        super();
    }
}

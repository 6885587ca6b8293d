package app.data.network;

import com.jalralio.data.retrofit.models.StoryListingWrapperResponse;

/**
 * It is stateless, so one shared INSTANCE serves every call. Null input throws instead of mapping.
 */
public final class StoryListingMapper<T, R> implements t.c.x.d<T, R> {
    public static final StoryListingMapper INSTANCE = new StoryListingMapper();

    @Override
    public Object a(Object func) {
        StoryListingWrapperResponse it = (StoryListingWrapperResponse) func;
        if (it != null) {
            return it.toStories();
        }
        v.m.b.g.a("it");
        throw null;
    }

    public StoryListingMapper() {
        super();
    }
}

package app.data.network;

import com.jalralio.data.retrofit.models.StoryWrapperResponse;
import com.jalralio.domain.entities.Stories;

/**
 * Function-reference object for StoryWrapperResponse.toStories(). c(), e() and d() must name the
 * method that a() calls.
 */
public final class StoriesMapper extends v.m.b.f implements v.m.a.l<StoryWrapperResponse, Stories> {
    public static final StoriesMapper INSTANCE;

    // referenced function name
    @Override
    public final String c() {
        return "toStories";
    }

    // referenced function signature
    @Override
    public final String e() {
        return "toStories()Lcom/jalralio/domain/entities/Stories;";
    }

    // owner class of the referenced function
    @Override
    public final v.o.c d() {
        return v.m.b.j.a(StoryWrapperResponse.class);
    }

    @Override
    public Object a(Object p1) {
        StoryWrapperResponse response = (StoryWrapperResponse) p1;
        // Input must be a StoryWrapperResponse. A null input never reaches toStories().
        if (response != null) {
            return response.toStories();
        } else {
            v.m.b.g.a("p1");
            throw null;
        }
    }

    public StoriesMapper() {
        super(1);
    }

    static {
        StoriesMapper instance = new StoriesMapper();
        INSTANCE = instance;
    }
}

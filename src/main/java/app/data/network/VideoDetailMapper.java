package app.data.network;

import com.jalralio.data.retrofit.models.StoryWrapperResponse;
import com.jalralio.domain.entities.VideoDetailDto;

/**
 * Function-reference object for StoryWrapperResponse.toVideoDetailStory(). c(), e() and d() must
 * name the method that a() calls.
 */
public final class VideoDetailMapper extends v.m.b.f implements v.m.a.l<StoryWrapperResponse, VideoDetailDto> {
    public static final VideoDetailMapper INSTANCE;

    // referenced function name
    @Override
    public final String c() {
        return "toVideoDetailStory";
    }

    // referenced function signature
    @Override
    public final String e() {
        return "toVideoDetailStory()Lcom/jalralio/domain/entities/VideoDetailDto;";
    }

    // owner class of the referenced function
    @Override
    public final v.o.c d() {
        return v.m.b.j.a(StoryWrapperResponse.class);
    }

    @Override
    public Object a(Object p1) {
        StoryWrapperResponse response = (StoryWrapperResponse) p1;
        // Input must be a StoryWrapperResponse. A null input never reaches toVideoDetailStory().
        if (response !=  null) {
            return response.toVideoDetailStory();
        } else {
            v.m.b.g.a("p1");
            throw null;
        }
    }

    public VideoDetailMapper() {
        super(1);
    }

    static {
        VideoDetailMapper instance = new VideoDetailMapper();
        INSTANCE = instance;
    }
}

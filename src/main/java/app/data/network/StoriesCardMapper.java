package app.data.network;

import com.jalralio.data.retrofit.models.StoriesCardWrapperResponse;

/**
 * It is stateless, so one shared INSTANCE serves every call. Null input throws instead of mapping.
 */
public final class StoriesCardMapper<T, R> implements t.c.x.d<T, R> {
    public static final StoriesCardMapper INSTANCE = new StoriesCardMapper();

    @Override
    public Object a(Object func) {
        StoriesCardWrapperResponse it = (StoriesCardWrapperResponse) func;
        if (it != null) {
            return it.toStoriesCardWrapper();
        }
        v.m.b.g.a("it");
        throw null;
    }

    public StoriesCardMapper() {
        super();
    }
}

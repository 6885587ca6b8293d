package app.data.network;

import com.jalralio.data.retrofit.models.StoriesCardWrapperResponse;

/**
 * Same conversion as StoriesCardMapper. The shared INSTANCE is stateless, and null input throws.
 */
public final class StoriesCardListMapper<T, R> implements t.c.x.d<T, R> {
    public static final StoriesCardListMapper INSTANCE = new StoriesCardListMapper();

    @Override
    public Object a(Object func) {
        StoriesCardWrapperResponse it = (StoriesCardWrapperResponse) func;
        if (it != null) {
            return it.toStoriesCardWrapper();
        }
        v.m.b.g.a("it");
        throw null;
    }

    public StoriesCardListMapper() {
        super();
    }
}

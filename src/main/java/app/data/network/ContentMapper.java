package app.data.network;

/**
 * Routes each response through ContentRepository.handleResponse. A null response throws instead.
 */
public final class ContentMapper<T, R> implements t.c.x.d {
    public final ContentRepository contentRepository;

    @Override
    public Object a(Object func) {
        z.n it = (z.n) func;
        if (it != null) {
            return contentRepository.handleResponse(it);
        }
        v.m.b.g.a("it");
        throw null;
    }

    public ContentMapper(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }
}

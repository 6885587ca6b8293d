package app.data.network;

/**
 * Routes each response through ContentRepository.handleResponse. A null response throws instead.
 */
public final class ContentMapper2<T, R> implements t.c.x.d {

    public final ContentRepository repository;

    @Override
    public Object a(Object func) {
        z.n it = (z.n) func;
        if (it != null) {
            return repository.handleResponse(it);
        }
        v.m.b.g.a("it");
        throw null;
    }

    public ContentMapper2(ContentRepository contentRepository) {
        this.repository = contentRepository;
    }
}

package app.data.network;

/**
 * Casts each item to z.n and passes it to CachedApiRepository's handleResponse.
 */
public final class CachedResponseMapper<T, R> implements t.c.x.d {
    public final CachedApiRepository repository;

    @Override
    public final Object a(Object it) {
        if (it == null) {
            v.m.b.g.a("it");
            throw null;
        } else {
            return this.repository.handleResponse((z.n) it);
        }
    }

    public CachedResponseMapper(CachedApiRepository repository) {
        this.repository = repository;
    }
}

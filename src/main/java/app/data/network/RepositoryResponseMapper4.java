package app.data.network;

/**
 * Casts each item to z.n and passes it to ContentRepository's handleResponse.
 */
public final class RepositoryResponseMapper4<T, R> implements t.c.x.d {
    public final ContentRepository repository;

    @Override
    public final Object a(Object it) {
        if (it == null) {
            v.m.b.g.a("it");
            throw null;
        } else {
            return this.repository.handleResponse((z.n) it);
        }
    }

    public RepositoryResponseMapper4(ContentRepository repository) {
        this.repository = repository;
    }
}

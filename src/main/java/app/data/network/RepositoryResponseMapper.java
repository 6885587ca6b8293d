package app.data.network;

/**
 * Casts each item to z.n and passes it to the ListingRepository's handleResponse.
 */
public final class RepositoryResponseMapper<T, R> implements t.c.x.d {
    public final ListingRepository repository;

    @Override
    public final Object a(Object it) {
        if (it == null) {
            v.m.b.g.a("it");
            throw null;
        } else {
            return this.repository.handleResponse((z.n) it);
        }
    }

    public RepositoryResponseMapper(ListingRepository repository) {
        this.repository = repository;
    }
}

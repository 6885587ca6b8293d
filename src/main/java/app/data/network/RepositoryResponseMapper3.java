package app.data.network;

/**
 * Casts each item to z.n and passes it to ListingRepository's handleResponse.
 */
public final class RepositoryResponseMapper3<T, R> implements t.c.x.d {
    public final ListingRepository repository;

    @Override
    public final Object a(Object it) {
        if (it == null) {
            v.m.b.g.a("it");
            throw null;
        } else {
            return repository.handleResponse((z.n) it);
        }
    }

    public RepositoryResponseMapper3(ListingRepository repository) {
        this.repository = repository;
    }
}

package app.data.network;

/**
 * Same call as the success-path mappers: each item goes to ListingRepository's handleResponse.
 */
public final class RepositoryErrorMapper<T, R> implements t.c.x.d {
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

    public RepositoryErrorMapper(ListingRepository repository) {
        this.repository = repository;
    }
}

package app.data.network;

/**
 * Routes each response through ListingRepository.handleResponse. A null response throws instead.
 */
public final class ListingMapper4<T, R> implements t.c.x.d {

    public final ListingRepository repository;

    @Override
    public Object a(Object func) {
        z.n it = (z.n) func;
        if (it != null) {
            return repository.handleResponse(it);
        }
        v.m.b.g.a("it");
        throw null;
    }

    public ListingMapper4(ListingRepository listingRepository) {
        this.repository = listingRepository;
    }
}

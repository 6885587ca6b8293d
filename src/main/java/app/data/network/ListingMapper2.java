package app.data.network;

/**
 * Routes each response through ListingRepository.handleResponse. A null response throws instead.
 */
public final class ListingMapper2<T, R> implements t.c.x.d {

    public final ListingRepository repository;

    @Override
    public Object a(Object func) {
        z.n response = (z.n) func;
        if (response != null) {
            return repository.handleResponse(response);
        }
        v.m.b.g.a("it");
        throw null;
    }

    public ListingMapper2(ListingRepository listingRepository) {
        this.repository = listingRepository;
    }
}

package app.data.network;

/**
 * Routes each response through RepublicRepository.handleResponse. A null response throws instead.
 */
public final class WidgetMapper2<T, R> implements t.c.x.d {

    public final RepublicRepository repository;

    @Override
    public Object a(Object func) {
        z.n it = (z.n) func;
        if (it != null) {
            return repository.handleResponse(it);
        }
        v.m.b.g.a("it");
        throw null;
    }

    public WidgetMapper2(RepublicRepository republicRepository) {
        this.repository = republicRepository;
    }
}

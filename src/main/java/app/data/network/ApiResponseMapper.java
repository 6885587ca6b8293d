package app.data.network;

/**
 * Each item must be a z.n. Anything else fails with ClassCastException before handleResponse is
 * called.
 */
public final class ApiResponseMapper<T, R> implements t.c.x.d {
    public final RetrofitAnalyticsRepository apiRepository;

    @Override
    public final Object a(Object it) {
        if (it == null) {
            v.m.b.g.a("it");
            throw null;
        } else {
            return this.apiRepository.handleResponse((z.n) it);
        }
    }

    public ApiResponseMapper(RetrofitAnalyticsRepository apiRepository) {
        super();
        this.apiRepository = apiRepository;
    }
}

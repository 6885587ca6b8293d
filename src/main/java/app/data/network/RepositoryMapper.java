/*
 * RxJava Function that maps each Retrofit response through the held ListingRepository's
 * handleResponse.
 */
package app.data.network;

public final class RepositoryMapper<T, R> implements io.reactivex.functions.Function {
    public final ListingRepository repository;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // A null element fails above, and an element that is not a Response fails at this
            // cast.
            return repository.handleResponse((retrofit2.Response) it);
        }
    }

    public RepositoryMapper(ListingRepository repository) {
        super();
        this.repository = repository;
    }
}

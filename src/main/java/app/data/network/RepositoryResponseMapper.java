/*
 * RxJava Function that passes each Retrofit response to ListingRepository.handleResponse and
 * returns the result.
 */
package app.data.network;

public final class RepositoryResponseMapper<T, R> implements io.reactivex.functions.Function {
    public final ListingRepository repository;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // Input of any type other than retrofit2.Response throws ClassCastException at this
            // cast.
            return this.repository.handleResponse((retrofit2.Response) it);
        }
    }

    public RepositoryResponseMapper(ListingRepository repository) {
        this.repository = repository;
    }
}

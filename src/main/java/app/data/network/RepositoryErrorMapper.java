/*
 * RxJava Function that hands each Retrofit response to ListingRepository.handleResponse and
 * returns what it produces.
 */
package app.data.network;

public final class RepositoryErrorMapper<T, R> implements io.reactivex.functions.Function {
    public final ListingRepository repository;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // An element that is not a retrofit2.Response fails here with ClassCastException.
            return this.repository.handleResponse((retrofit2.Response) it);
        }
    }

    public RepositoryErrorMapper(ListingRepository repository) {
        this.repository = repository;
    }
}

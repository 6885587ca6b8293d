/*
 * RxJava Function that delegates each Retrofit response to ListingRepository.handleResponse and
 * returns its result.
 */
package app.data.network;

public final class ListResponseMapper<T, R> implements io.reactivex.functions.Function {
    public final ListingRepository repository;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // An input that is not a retrofit2.Response throws ClassCastException at this cast.
            return this.repository.handleResponse((retrofit2.Response) it);
        }
    }

    public ListResponseMapper(ListingRepository repository) {
        super();
        this.repository = repository;
    }
}

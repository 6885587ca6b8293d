/*
 * Another flatMap-ready function that delegates response unwrapping to
 * ListingRepository.handleResponse. It yields the wrapper's data when the status is true and an
 * AppException otherwise.
 */
package app.data.network;

public final class ListingMapper3<T, R> implements io.reactivex.functions.Function {

    public final ListingRepository repository;

    @Override
    public Object apply(Object func) {
        retrofit2.Response it = (retrofit2.Response) func;
        if (it != null) {
            return repository.handleResponse(it);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public ListingMapper3(ListingRepository listingRepository) {
        this.repository = listingRepository;
    }
}

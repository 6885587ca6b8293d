/*
 * Behaves the same as ListingMapper. It hands the response to the held ListingRepository's
 * handleResponse, where the status flag or the error body decides between data and an
 * AppException.
 */
package app.data.network;

public final class ListingMapper2<T, R> implements io.reactivex.functions.Function {

    public final ListingRepository repository;

    @Override
    public Object apply(Object func) {
        retrofit2.Response response = (retrofit2.Response) func;
        if (response != null) {
            return repository.handleResponse(response);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
        throw null;
    }

    public ListingMapper2(ListingRepository listingRepository) {
        this.repository = listingRepository;
    }
}

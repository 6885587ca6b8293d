/*
 * RxJava Function that maps each Retrofit response through ListingRepository.handleResponse.
 */
package app.data.network;

public final class RepositoryResponseMapper5<T, R> implements io.reactivex.functions.Function {
    public final ListingRepository repository;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // An element of any type other than retrofit2.Response throws ClassCastException at
            // this cast.
            return (Object)this.repository.handleResponse((retrofit2.Response) it);
        }
    }

    public RepositoryResponseMapper5(ListingRepository repository) {
        this.repository = repository;
    }
}

/*
 * RxJava Function that delegates each Retrofit response to the held ListingRepository's
 * handleResponse.
 */
package app.data.network;

public final class RepositoryResponseMapper3<T, R> implements io.reactivex.functions.Function {
    public final ListingRepository repository;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // Input that is not a retrofit2.Response throws ClassCastException here.
            return repository.handleResponse((retrofit2.Response) it);
        }
    }

    public RepositoryResponseMapper3(ListingRepository repository) {
        this.repository = repository;
    }
}

/*
 * Exposes CachedApiRepository.handleResponse as an RxJava Function over Retrofit responses.
 */
package app.data.network;

public final class CachedResponseMapper<T, R> implements io.reactivex.functions.Function {
    public final CachedApiRepository repository;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // Input of any type other than retrofit2.Response fails at this cast with
            // ClassCastException.
            return this.repository.handleResponse((retrofit2.Response) it);
        }
    }

    public CachedResponseMapper(CachedApiRepository repository) {
        this.repository = repository;
    }
}

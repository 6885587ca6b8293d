/*
 * RxJava Function that hands each Retrofit response to ContentRepository.handleResponse and
 * returns the result.
 */
package app.data.network;

public final class RepositoryResponseMapper4<T, R> implements io.reactivex.functions.Function {
    public final ContentRepository repository;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // A null element fails above, and an element that is not a Response fails at this
            // cast.
            return this.repository.handleResponse((retrofit2.Response) it);
        }
    }

    public RepositoryResponseMapper4(ContentRepository repository) {
        this.repository = repository;
    }
}

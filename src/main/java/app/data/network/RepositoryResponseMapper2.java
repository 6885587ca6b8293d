/*
 * RxJava Function that maps each Retrofit response through ContentRepository.handleResponse.
 */
package app.data.network;

public final class RepositoryResponseMapper2<T, R> implements io.reactivex.functions.Function {
    public final ContentRepository repository;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // A null element fails the check above, and an element that is not a Response fails at
            // this cast.
            return repository.handleResponse((retrofit2.Response) it);
        }
    }

    public RepositoryResponseMapper2(ContentRepository repository) {
        this.repository = repository;
    }
}

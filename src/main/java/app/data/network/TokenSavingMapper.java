/*
 * Function for auth responses that first stores the "Access-Token" header through
 * AuthRepository.saveApiToken and then unwraps the body with handleResponse. The header is saved
 * before the status is checked, so it is written even when the Single carries an AppException. A
 * missing header stores null.
 */
package app.data.network;

public final class TokenSavingMapper<T, R> implements io.reactivex.functions.Function {

    public final AuthRepository repository;

    @Override
    public Object apply(Object func) {
        retrofit2.Response it = (retrofit2.Response) func;
        if (it != null) {
            AuthRepository authRepository = this.repository;
            okhttp3.Headers headers = it.headers();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headers, "it.headers()");
            AuthRepository.saveApiToken(authRepository, headers);
            return this.repository.handleResponse(it);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public TokenSavingMapper(AuthRepository authRepository) {
        this.repository = authRepository;
    }
}

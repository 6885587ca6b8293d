package app.data.network;

public final class TokenSavingMapper<T, R> implements t.c.x.d {

    public final AuthRepository repository;

    @Override
    public Object a(Object func) {
        z.n it = (z.n) func;
        if (it != null) {
            AuthRepository authRepository = this.repository;
            w.s_2 headers = it.a.f;
            v.m.b.g.a(headers, "it.headers()");
            // The token is saved before handleResponse runs, so it is stored even when the body
            // reports failure or is absent.
            AuthRepository.saveApiToken(authRepository, headers);
            return this.repository.handleResponse(it);
        }
        v.m.b.g.a("it");
        throw null;
    }

    public TokenSavingMapper(AuthRepository authRepository) {
        this.repository = authRepository;
    }
}

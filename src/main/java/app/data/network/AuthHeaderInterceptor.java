package app.data.network;

import java.util.Arrays;

/**
 * Adds Content-Type to every request, and adds the stored bearer token unless the request opts
 * out.
 */
public final class AuthHeaderInterceptor implements w.u_2 {
    public final AuthStorage authStorage;

    @Override
    public w.f0 a(w.u_2.a_2 chain) {
        if (chain == null) {
            v.m.b.g.a("chain");
            throw null;
        } else {
            w.k0.g.f realChain = (w.k0.g.f) chain;
            w.a0 request = realChain.f;
            v.m.b.g.a(request, "chain.request()");
            // requests marked with "isAuthorizable: false" never get the bearer token
            boolean authorizable = !v.m.b.g.a((Object) request.c_3.a("isAuthorizable"), (Object) "false");
            request = realChain.f;
            v.m.b.g.a(request, "chain.request()");
            w.a0.a_2 newBuilder = new w.a0.a_2(request);
            // Set whether or not the request is authorized.
            newBuilder.a("Content-Type", "application/json");
            String token = this.authStorage.preferences.getString("apiToken", null);
            // The token is attached only when one is stored, it passes the v.q.h.b check, and the
            // request isn't marked "false". Any failing condition takes the else branch.
            if (token != null && !v.q.h.b(token) && authorizable) {
                // Reads "apiToken" a second time. A stored "abc" gives the value "Bearer abc".
                String bearer = String.format("Bearer %s", Arrays.copyOf(new Object[]{this.authStorage.preferences.getString("apiToken", null)}, 1));
                v.m.b.g.a((Object) bearer, "java.lang.String.format(format, *args)");
                newBuilder.a("Authorization", bearer);
            } else {
                newBuilder.c.a("isAuthorizable");
            }

            w.a0 built = newBuilder.a();
            v.m.b.g.a(built, "newBuilder.build()");
            w.f0 response = realChain.a(built);
            v.m.b.g.a(response, "chain.proceed(request)");
            return response;
        }
    }

    public AuthHeaderInterceptor(AuthStorage authStorage) {
        if (authStorage == null) {
            v.m.b.g.a("authStorage");
            throw null;
        } else {
            this.authStorage = authStorage;
        }
    }
}

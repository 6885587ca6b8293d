/*
 * OkHttp interceptor that rebuilds each outgoing request before passing it down the chain. Every
 * request gets a JSON Content-Type header. It also gets a Bearer Authorization header built from
 * the apiToken entry in AuthStorage's preferences, unless that token is missing or blank or the
 * request carries isAuthorizable set to "false".
 */
package app.data.network;

import java.util.Arrays;

public final class AuthHeaderInterceptor implements okhttp3.Interceptor {
    public final AuthStorage authStorage;

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        if (chain == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
            throw null;
        } else {
            okhttp3.Interceptor.Chain realChain = chain;
            okhttp3.Request request = realChain.request();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(request, "chain.request()");
            // requests marked with "isAuthorizable: false" never get the bearer token
            boolean authorizable = !kotlin.jvm.internal.Intrinsics.areEqual((Object) request.header("isAuthorizable"), (Object) "false");
            request = realChain.request();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(request, "chain.request()");
            okhttp3.Request.Builder newBuilder = request.newBuilder();
            // header() replaces any existing Content-Type value instead of adding a second one.
            newBuilder.header("Content-Type", "application/json");
            String token = this.authStorage.preferences.getString("apiToken", null);
            // For example, token "abc" on a request without the marker header produces
            // "Authorization: Bearer abc"; a blank token such as "  " adds no Authorization
            // header.
            if (token != null && !kotlin.text.StringsKt.isBlank(token) && authorizable) {
                // The token is read from preferences a second time here instead of reusing the
                // token variable checked above.
                String bearer = String.format("Bearer %s", Arrays.copyOf(new Object[]{this.authStorage.preferences.getString("apiToken", null)}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) bearer, "java.lang.String.format(format, *args)");
                newBuilder.header("Authorization", bearer);
            } else {
                // The isAuthorizable marker is removed only on this path; when a token is added, a
                // marker with any value other than "false" stays on the outgoing request.
                newBuilder.removeHeader("isAuthorizable");
            }

            okhttp3.Request built = newBuilder.build();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(built, "newBuilder.build()");
            okhttp3.Response response = realChain.proceed(built);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
            return response;
        }
    }

    public AuthHeaderInterceptor(AuthStorage authStorage) {
        if (authStorage == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authStorage, "authStorage");
            throw null;
        } else {
            this.authStorage = authStorage;
        }
    }
}

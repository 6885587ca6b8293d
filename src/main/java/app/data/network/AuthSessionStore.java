/*
 * Holds a single AuthStorage reference and rejects null at construction; it has no methods of its
 * own.
 */
package app.data.network;

public final class AuthSessionStore {
    public final AuthStorage authStorage;

    public AuthSessionStore(AuthStorage authStorage) {
        if (authStorage == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authStorage, "authStorage");
            throw null;
        } else {
            this.authStorage = authStorage;
        }
    }

}

package app.data.network;

public final class AuthSessionStore {
    public final AuthStorage authStorage;

    /**
     * A null authStorage is rejected here rather than at first use.
     */
    public AuthSessionStore(AuthStorage authStorage) {
        if (authStorage == null) {
            v.m.b.g.a("authStorage");
            throw null;
        } else {
            this.authStorage = authStorage;
        }
    }

}

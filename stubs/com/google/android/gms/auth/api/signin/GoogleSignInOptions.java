// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth is not served): the options the app builds.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null);

    public final boolean emailRequested;
    public final String serverClientId;

    private GoogleSignInOptions(boolean emailRequested, String serverClientId) {
        this.emailRequested = emailRequested;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private boolean email;
        private String clientId;

        public Builder(GoogleSignInOptions options) {
            email = options.emailRequested;
            clientId = options.serverClientId;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        /**
         * Accepts any id and keeps the last one, unlike Play services, which throws on an empty id
         * or on a second, different one.
         */
        public Builder requestIdToken(String serverClientId) {
            clientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, clientId);
        }
    }
}

/*
 * Owns the secure preferences store named "authPrefs", which the StoreKeyProvider creates once for
 * each instance; AuthHeaderInterceptor reads the apiToken entry from here.
 */
package app.data.network;

import com.securepreferences.SecurePreferences;

import app.cache.di.StoreKeyProvider;

public final class AuthStorage {
    public final SecurePreferences preferences;

    public AuthStorage(StoreKeyProvider preferencesBuilder) {
        if (preferencesBuilder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesBuilder, "preferencesBuilder");
            throw null;
        } else {
            this.preferences = preferencesBuilder.createStore("authPrefs");
        }
    }
}

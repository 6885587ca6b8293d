package app.data.network;

import a.h.a_2;

import app.cache.di.StoreKeyProvider;

public final class AuthStorage {
    public final a_2 preferences;

    public AuthStorage(StoreKeyProvider preferencesBuilder) {
        if (preferencesBuilder == null) {
            v.m.b.g.a("preferencesBuilder");
            throw null;
        } else {
            // AuthHeaderInterceptor reads "apiToken" from the store opened here under "authPrefs".
            this.preferences = preferencesBuilder.createStore("authPrefs");
        }
    }
}

package app.common;

import app.cache.di.StoreKeyProvider;
import app.support.KeyValueStore;

public final class RecoInfoPrefs implements KeyValueStore {
    public String getLastKey() {
        // getLastKey and isReady both read the session id that removeKey writes. The empty default
        // means none is stored.
        String string = prefs.getString("KEY_RECO_SESSION_ID", "");
        return string != null ? string : "";
    }

    public boolean isReady() {
        CharSequence sessionId = (CharSequence)prefs.getString("KEY_RECO_SESSION_ID", "");
        // True only for a non-empty stored key.
        return sessionId != null && sessionId.length() > 0;
    }

    public String getToken() {
        String token = prefs.getString("KEY_RECO_TOKEN", "");
        if (token == null) {
            token = "";
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) token, "prefs.getString(KEY_RECO_TOKEN, \"\") ?: \"\"");
        return token;
    }

    public boolean isEnabled() {
        // Expiry is in epoch milliseconds. The default 0 keeps this false until setTimestamp
        // stores a later time, e.g. now + 60000 for one minute.
        return System.currentTimeMillis() < prefs.getLong("KEY_RECO_TOKEN_EXPIRY", 0L);
    }

    public void clear() {
        com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public void setToken(String token) {
        // A null token is rejected before an editor is opened, so the stored token stays as it
        // was.
        if (token == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
            throw null;
        } else {
            com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
            editor.putString("KEY_RECO_TOKEN", token);
            editor.apply();
        }
    }

    public void setTimestamp(long timestamp) {
        com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
        editor.putLong("KEY_RECO_TOKEN_EXPIRY", timestamp);
        editor.apply();
    }

    public void removeKey(String key) {
        if (key == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "sessionId");
            throw null;
        } else {
            com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
            editor.putString("KEY_RECO_SESSION_ID", key);
            editor.apply();
        }
    }

    public com.securepreferences.SecurePreferences prefs;

    public RecoInfoPrefs(StoreKeyProvider preferencesBuilder) {
        if (preferencesBuilder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesBuilder, "preferencesBuilder");
            throw null;
        } else {
            // All keys live in the store named "recoInfoPrefs".
            this.prefs = preferencesBuilder.createStore("recoInfoPrefs");
        }
    }
}

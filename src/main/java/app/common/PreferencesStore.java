/*
 * Puts a secure preferences store named appInfo behind the SessionStore interface; the store is
 * created through the injected StoreKeyProvider. Each getter reads one key with a default, and
 * each setter writes that key with apply(), so writes are saved asynchronously. clear removes
 * every key.
 */
package app.common;

import app.cache.di.StoreKeyProvider;
import app.support.SessionStore;

public final class PreferencesStore implements SessionStore {
    public com.securepreferences.SecurePreferences prefs;

    public PreferencesStore(StoreKeyProvider preferencesBuilder) {
        this.prefs = preferencesBuilder.createStore("appInfo");
    }

    @Override
    public void clear() {
        com.securepreferences.SecurePreferences.Editor edit = this.prefs.edit();
        edit.clear();
        edit.apply();
    }

    @Override
    public boolean isActive() {
        // True once any non-empty value has been saved under the language key.
        CharSequence string = this.prefs.getString("republic_language", "");
        return string != null && string.length() > 0;
    }

    @Override
    public int getCount() {
        // Any exception while reading, such as a value of another type stored under this key,
        // yields the default instead of propagating.
        try {
            return this.prefs.getInt("drag_to_minimize", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getVersion() {
        try {
            return this.prefs.getInt("theme", -1);
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Compares the language key against "en". Because getToken defaults to "en", this is true
        // when nothing has been stored, while isActive is then false.
        return "en".equals(getToken());
    }

    @Override
    public boolean isReady() {
        // True only when the stored language is exactly "hi".
        return "hi".equals(getToken());
    }

    @Override
    public int getPosition() {
        try {
            return this.prefs.getInt("republic_unread_notification_count", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void setCount(int count) {
        com.securepreferences.SecurePreferences.Editor edit = this.prefs.edit();
        edit.putInt("drag_to_minimize", count);
        edit.apply();
    }

    @Override
    public void setVersion(int version) {
        com.securepreferences.SecurePreferences.Editor edit = this.prefs.edit();
        edit.putInt("theme", version);
        edit.apply();
    }

    @Override
    public void setPosition(int position) {
        com.securepreferences.SecurePreferences.Editor edit = this.prefs.edit();
        edit.putInt("republic_unread_notification_count", position);
        edit.apply();
    }

    @Override
    public String getToken() {
        String string = this.prefs.getString("republic_language", "en");
        if (string == null) {
            string = "en";
        }
        return string;
    }

    @Override
    public void setToken(String language) {
        com.securepreferences.SecurePreferences.Editor edit = this.prefs.edit();
        edit.putString("republic_language", language);
        edit.apply();
    }
}

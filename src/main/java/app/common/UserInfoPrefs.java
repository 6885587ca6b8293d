package app.common;

import app.cache.di.StoreKeyProvider;
import app.support.UserSessionStore;

/**
 * Every string getter turns a missing or null value into a default, so none returns null. Setters
 * reject null before an editor is opened, leaving the stored value as it was.
 */
public final class UserInfoPrefs implements UserSessionStore {
    public void setName(String name) {
        if (name == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
        editor.putString("user_name", name);
        editor.apply();
    }

    public void setEmail(String email) {
        if (email == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "profileImage");
            throw null;
        } else {
            com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
            editor.putString("profile_image", email);
            editor.apply();
        }
    }

    public String getUserId() {
        String emailId = prefs.getString("email_id", "");
        return emailId != null ? emailId : "";
    }

    public int getVersion() {
        // Returns 0 until setRetries writes "update_dialog_show_count".
        return prefs.getInt("update_dialog_show_count", 0);
    }

    public void clear() {
        com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public String getPhone() {
        String socialId = this.prefs.getString("social_id", "");
        return socialId != null ? socialId : "";
    }

    public String getToken() {
        String profileImage = this.prefs.getString("profile_image", "");
        return profileImage != null ? profileImage : "";
    }

    public String getName() {
        String userName = this.prefs.getString("user_name", "");
        return userName != null ? userName : "";
    }

    public void setLoginType(int attempts) {
        com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
        editor.putInt("login_type", attempts);
        editor.apply();
    }

    public String getEmail() {
        // Default is "0", unlike the empty default of the other string getters.
        String pollId = this.prefs.getString("previous_submitted_poll_id", "0");
        if (pollId == null) {
            pollId = "0";
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) pollId, "prefs.getString(PREVIOUS…TTED_POLL_ID, \"0\") ?: \"0\"");
        return pollId;
    }

    public boolean isLoggedIn() {
        // Within this class, is_logged_in is written only by refresh, and only as true.
        return this.prefs.getBoolean("is_logged_in", false);
    }

    public long getTimestamp() {
        // -1 is returned when nothing has been stored under "user_id".
        return this.prefs.getLong("user_id", (long)-1);
    }

    public void setUserId(String id) {
        if (id == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        } else {
            com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
            editor.putString("previous_submitted_poll_id", id);
            editor.apply();
        }
    }

    public void setPhone(String email) {
        if (email == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
            throw null;
        } else {
            com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
            editor.putString("email_id", email);
            editor.apply();
        }
    }

    public void setAvatar(String url) {
        if (url == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        } else {
            com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
            editor.putString("social_id", url);
            editor.apply();
        }
    }

    public void setLoggedIn(boolean loggedIn) {
        com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_user_verified", loggedIn);
        editor.apply();
    }

    public void setTimestamp(long timestamp) {
        com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
        editor.putLong("user_id", timestamp);
        editor.apply();
    }

    public void setRetries(int retries) {
        com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
        editor.putInt("update_dialog_show_count", retries);
        editor.apply();
    }

    public void refresh() {
        com.securepreferences.SecurePreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_logged_in", true);
        editor.apply();
    }

    public com.securepreferences.SecurePreferences prefs;

    public UserInfoPrefs(StoreKeyProvider preferencesBuilder) {
        if (preferencesBuilder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesBuilder, "preferencesBuilder");
            throw null;
        } else {
            // These keys live in the store named "userInfoPrefs", not the one RecoInfoPrefs opens.
            this.prefs = preferencesBuilder.createStore("userInfoPrefs");
        }
    }
}

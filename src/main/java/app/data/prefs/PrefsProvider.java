package app.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The reader's player settings, kept in the app's default shared preferences.
 */
public final class PrefsProvider {
    private final SharedPreferences prefs;

    public PrefsProvider(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Whether a closed player hands over to the home screen's mini player (the video sheet); on unless turned off. */
    public boolean isMiniPlayerEnabled() {
        return prefs.getBoolean("mini_player_enabled", true);
    }
}

/*
 * Stores and applies the app's UI language. The chosen language code is kept in the default shared
 * preferences under one key. getSavedLanguage returns that code, or the device's language when
 * none is saved. applyLanguage optionally saves the code, then sets the JVM default locale plus
 * the configuration's locale and layout direction.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public final class LocaleHelper {
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    public static String getSavedLanguage(Context context) {
        return INSTANCE.readLanguage(context, INSTANCE.getSystemLanguage());
    }

    /**
     * On API 24 and up the result is a new context built from the changed configuration, so
     * callers must use the returned context. On older versions the existing resources are updated
     * in place and the same context comes back.
     */
    public final Context applyLanguage(Context context, String language, boolean persist) {
        if (persist) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString("republic_language", language);
            edit.apply();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            Context createConfigurationContext = context.createConfigurationContext(configuration);
            return createConfigurationContext;
        }
        Locale legacyLocale = new Locale(language);
        Locale.setDefault(legacyLocale);
        Resources legacyResources = context.getResources();
        android.content.res.Configuration legacyConfiguration = legacyResources.getConfiguration();
        legacyConfiguration.locale = legacyLocale;
        legacyConfiguration.setLayoutDirection(legacyLocale);
        legacyResources.updateConfiguration(legacyConfiguration, legacyResources.getDisplayMetrics());
        return context;
    }

    /**
     * Reads the system-wide configuration rather than the app's, so a language set through
     * applyLanguage does not change the result. On API 24 and up, the first locale in the list is
     * used.
     */
    public final String getSystemLanguage() {
        if (Build.VERSION.SDK_INT >= 24) {
            String language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
            return language;
        }
        String legacyLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        return legacyLanguage;
    }

    public final String readLanguage(Context context, String fallback) {
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("republic_language", fallback);
        // A null result, from a stored null or a null fallback, becomes an empty string.
        return string != null ? string : "";
    }
}

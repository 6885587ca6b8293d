/*
 * Fetches a per-publisher JSON configuration over HTTP, caches the raw body in preferences, and
 * serves string and boolean settings from the parsed copy held in configJson. Construction starts
 * a fetch right away. On success, ConfigManagerCallback clears configJson, re-parses the cache
 * through loadCachedConfig and pushes selected settings into the exception handler and the events
 * manager. Lookups fall back from a placement's own object to a shared default object, then to the
 * caller's default. setConfigValue edits only the in-memory copy.
 */
package app.config;

import app.common2.AppPreferences;
import app.common2.Logger;
import app.context.AppContext;
import app.events.EventsManager;

import network.http.HttpError;
import network.http.HttpManager;
import network.http.HttpResponse;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.taboola.android.global_components.gueh.GlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.network.NetworkManager;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {

    public NetworkManager networkManager;
    /**
     * Holds the nested object parsed from the cached body. It stays null until loadCachedConfig
     * succeeds or setConfigValue creates one.
     */
    public JSONObject configJson;
    public Context context;

    /**
     * The context is captured once from the AppContext singleton. The fetch starts immediately but
     * does nothing unless a publisher is already stored.
     */
    public ConfigManager(NetworkManager networkManager, GlobalUncaughtExceptionHandler gueh, EventsManager eventsManager) {
        this.context = AppContext.getInstance().context;
        this.networkManager = networkManager;

        fetchConfigFromRemote(new ConfigManagerCallback(gueh, eventsManager));
    }

    /**
     * Keeps the identifier's characters after the first three and prefixes them with tci. Shorter
     * identifiers are sent unchanged, and an empty one sends an empty ui parameter. For example,
     * abcdef becomes tcidef and a three-character id becomes just tci. Any failure, an empty
     * publisher included, is rethrown as the same generic Exception message.
     */
    public final String buildConfigUrl(final String publisher, final String uniqueIdentifier) throws Exception {
        try {
            if (TextUtils.isEmpty(publisher)) {
                throw new Exception("Unable to create configuration URL");
            }
            String uniqueString;
            if (TextUtils.isEmpty(uniqueIdentifier)) {
                uniqueString = "";
            } else if (uniqueIdentifier.length() >= 3) {
                uniqueString = "tci" + uniqueIdentifier.substring(3);
            } else {
                uniqueString = uniqueIdentifier;
            }
            return String.format(NetworkManager.servicesUrl() + "mobile-config/%s/confV1_0/sdkConfig.json?ui=%s",
                    publisher, uniqueString);
        } catch (Exception e) {
            throw new Exception("Unable to create configuration URL");
        }
    }

    /**
     * Parses the cache only when configJson is null, so an already loaded or locally edited copy
     * is kept. Returns false for an empty cache or unparsable JSON. It also returns false for a
     * body without the nested object, since optJSONObject then yields null.
     */
    public boolean loadCachedConfig() {
        if (configJson == null) {

            // Extract configuration file content from shared preferences
            final String configuration = AppPreferences.getPreference(context,
                    "com.taboola.android.CONFIGURATION_SHARED_PREFS_KEY",
                    null);

            if (TextUtils.isEmpty(configuration)) {
                Logger.logError("ConfigManager", "Cached configuration is empty");
                return false;
            }

            try {
                JSONObject json = new JSONObject(configuration);
                configJson = json.optJSONObject("taboolaConfig");

            } catch (JSONException ignore) {
                Log.e("ConfigManager", "parseJson | JSONException: " + ignore.getMessage());
            } catch (NullPointerException ignore) {
                Log.e("ConfigManager", "parseJson | NullPointerException: " + ignore.getMessage());
            } catch (Exception ignore) {
                Log.e("ConfigManager", "parseJson | error: " + ignore.getMessage());
            }
        }

        return configJson != null;
    }

    /**
     * Returns without calling the callback when no publisher is stored. The unique id is generated
     * and persisted on first use so later fetches reuse it. The callback is cast to
     * ConfigManagerCallback, the only implementation this class handles.
     */
    public final void fetchConfigFromRemote(final ConfigCallback callback) {
        final String publisher = AppPreferences.getPreference(context,
                "com.taboola.android.CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY", null);

        if (TextUtils.isEmpty(publisher)) {
            Logger.debug("ConfigManager",
                    "getConfigFromRemote | publisher is N/A. Will not fetch configuration.");
            return;
        }

        Log.d("ConfigManager", "getConfigFromRemote | publisher = " + publisher);
        HttpManager httpManager = networkManager.getHttpManager();

        String uniqueIdentifier = AppPreferences.getPreference(context, "com.taboola.android.CONFIGURATION_UNIQUE_ID", null);
        if (TextUtils.isEmpty(uniqueIdentifier)) {
            uniqueIdentifier = UUID.randomUUID().toString();
            AppPreferences.putPreference(context, "com.taboola.android.CONFIGURATION_UNIQUE_ID", uniqueIdentifier);
        }

        String configUrl;
        try {
            configUrl = buildConfigUrl(publisher, uniqueIdentifier);
        } catch (Exception e) {
            if (callback != null) {
                ((ConfigManagerCallback) callback).onError(new ConfigError(e.getMessage()));
            }
            return;
        }

        Log.d("ConfigManager", "getConfigFromRemote: " + configUrl);
        httpManager.get(configUrl, new HttpManager.HttpResponseListener() {

            @Override
            public void onResponse(HttpResponse response) {

                // Before saving config, we make sure it is a valid JSON
                try {
                    // The body is parsed only to validate it; the raw body, not this object, is
                    // what gets stored.
                    new JSONObject(response.body);
                } catch (JSONException e) {
                    // Clear configuration for invalid content
                    Logger.debug("ConfigManager", "");
                    // Storing an empty string makes a later loadCachedConfig report the cache as
                    // empty instead of reading older content.
                    AppPreferences.putPreference(context,
                            "com.taboola.android.CONFIGURATION_SHARED_PREFS_KEY", "");
                    if (callback != null) {
                        // Report failure
                        ((ConfigManagerCallback) callback).onError(new ConfigError(e.getMessage()));
                    }
                    return;
                }

                Logger.debug("ConfigManager", response.body);
                // Saving must come before onSuccess, because onSuccess reloads configJson from
                // this preference.
                AppPreferences.putPreference(context,
                        "com.taboola.android.CONFIGURATION_SHARED_PREFS_KEY", response.body);

                if (callback != null) {
                    // Report success
                    ConfigManagerCallback configManagerCallback = (ConfigManagerCallback) callback;
                    configManagerCallback.onSuccess();
                }
            }

            // A transport error leaves the previously cached body in place.
            @Override
            public void onError(HttpError error) {
                // Report failure
                if (callback != null) {
                    ((ConfigManagerCallback) callback).onError(new ConfigError(error.message));
                }
            }
        });
    }

    /**
     * An empty or unchanged publisher is ignored. On a change, the new config is fetched and
     * cached with no callback, so configJson is not reloaded from it here.
     */
    public void setPublisher(final String publisher) {
        String currentPublisher = AppPreferences.getPreference(context, "com.taboola.android.CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY", null);
        if (TextUtils.isEmpty(currentPublisher)) currentPublisher = "";
        if (!TextUtils.isEmpty(publisher) && !publisher.equals(currentPublisher)) {
            AppPreferences.putPreference(context, "com.taboola.android.CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY", publisher);
            fetchConfigFromRemote(null);
        }
    }

    /**
     * Returns null when nothing is loaded, and an empty string if serialization throws.
     */
    public String getConfigJsonString() {
        if (configJson == null)
            return null;
        try {
            return configJson.toString();
        } catch (Exception e) {
            Logger.logError("ConfigManager", "getConfigurationAsJsonString | " + e.getMessage());
            return "";
        }
    }

    /**
     * Looks up key in the placement's own object first and accepts it only if non-empty. Otherwise
     * it uses the placementDefault object, where an absent key gives defaultValue. Example: if the
     * placement's value is empty and placementDefault holds the key as false, the result is false.
     * Without a loaded config, or on any exception, defaultValue is returned.
     */
    @SuppressWarnings("WeakerAccess")
    public String getConfigValue(final String placement, String key, final String defaultValue) {
        try {
            if (configJson != null) {
                // placement specific settings

                JSONObject placementConfigJson = null;
                if (placement != null) {
                    placementConfigJson = configJson.optJSONObject(placement);
                }

                if (placementConfigJson != null) {
                    final String value = placementConfigJson.optString(key, null);
                    if (!TextUtils.isEmpty(value)) {
                        return value;
                    }
                }

                // placementDefault setting

                final JSONObject defaultPlacementConfigJson =
                        configJson.optJSONObject("placementDefault");
                if (defaultPlacementConfigJson != null) {
                    return defaultPlacementConfigJson.optString(key, defaultValue);
                }

            }
            return defaultValue;
        } catch (Exception e) {
            Log.e("ConfigManager", "getConfigValue" + " | error: " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * Boolean.parseBoolean treats only a case-insensitive true as true. So a stored value such as
     * yes or 1 reads as false, even when defaultValue is true.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean getConfigBoolean(final String placement, final String key, final boolean defaultValue) {
        return Boolean.parseBoolean(getConfigValue(placement, key, String.valueOf(defaultValue)));
    }

    public boolean getDefaultConfigBoolean(final String key, final boolean defaultValue) {
        return getConfigBoolean(null, key, defaultValue);
    }

    public String getDefaultConfigValue(final String key, final String defaultValue) {
        return getConfigValue(null, key, defaultValue);
    }

    /**
     * Edits only the in-memory configJson, creating it if needed; nothing is written back to the
     * cache. A later successful fetch resets and reloads configJson, which replaces these edits.
     * An empty or null placement stores the key under placementUnknown.
     */
    @SuppressWarnings("WeakerAccess")
    public void setConfigValue(final String placement, final String key, final String value) {
        try {
            if (configJson == null) {
                configJson = new JSONObject();
            }
            if (!TextUtils.isEmpty(placement)) {
                JSONObject json = configJson.optJSONObject(placement);
                if (json == null) {
                    json = new JSONObject();
                }
                json.put(key, value);
                configJson.put(placement, json);
            } else {
                JSONObject json = configJson.optJSONObject("placementUnknown");
                if (json == null) {
                    json = new JSONObject();
                }
                json.put(key, value);

                configJson.put("placementUnknown", json);
            }
        } catch (Exception e) {
            Log.e("ConfigManager", "set | Error: " + e.getMessage());
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setConfigBoolean(final String placement, String key, final boolean value) {
        setConfigValue(placement, key, String.valueOf(value));
    }

    /**
     * Applies the fetched configuration to the exception handler and events manager,
     * or logs the configuration error.
     */
    private final class ConfigManagerCallback implements ConfigCallback {
        private final GlobalUncaughtExceptionHandler gueh;
        private final EventsManager eventsManager;

        ConfigManagerCallback(GlobalUncaughtExceptionHandler gueh, EventsManager eventsManager) {
            this.gueh = gueh;
            this.eventsManager = eventsManager;
        }

        public void onError(ConfigError error) {
            Logger.logError("ConfigManager", "TaboolaImpl | internalGlobalInit | TaboolaConfigResponse error: " + error);
        }

        /**
         * configJson is cleared first because loadCachedConfig skips parsing while it is set, so
         * the body just cached would otherwise be ignored. Both flags default to true when absent.
         */
        public void onSuccess() {
            configJson = null;
            loadCachedConfig();
            if (gueh != null) {
                gueh.a(getConfigBoolean(null, "setGUEH", true));
            } else {
                Logger.logError("ConfigManager", "Trying to setup GUEH but it's null.");
            }
            if (eventsManager != null) {
                eventsManager.setEnabled(getConfigBoolean(null, "eventsManagerEnable", true));
                // The manager's current max queue size is the fallback, so an absent key leaves it
                // unchanged. A non-numeric value makes Integer.valueOf throw
                // NumberFormatException.
                eventsManager.setMaxQueueSize(Integer.valueOf(getConfigValue(null, "eventsManagerMaxQueue",
                        String.valueOf(eventsManager.getMaxQueueSize()))).intValue());
            } else {
                Logger.logError("ConfigManager", "Trying to setup EventsManager, but it's null.");
            }
        }
    }
}

/*
 * Serves remote platform configuration from a JSON blob kept in a SecurePreferences store named
 * "configPrefs". saveConfig writes the blob under "key_config" and drops the parsed copy;
 * loadConfig lazily parses it with Gson into cachedConfig, which the getters read. Storage URL
 * getters join the blob base URL, a directory picked by resolveStorageUrl and ViewUtils density or
 * size folders, memoising the result in null-initialised fields that clearCache resets. Flag and
 * number getters fall back to fixed defaults when no config is loaded or parsing fails, and string
 * getters return "" when no config is loaded.
 */
package app.common;

import android.content.Context;

import app.cache.di.StoreKeyProvider;
import app.remoteconfig.PlatformConfig;
import app.support.ConfigProvider;
import app.util.ViewUtils;

import com.jalralio.domain.entities.ConfigData;

public final class PrefsConfigProvider implements ConfigProvider {
    public final Context appContext;
    /**
     * Holds the raw config JSON under "key_config"; loadConfig reads it and saveConfig writes it.
     */
    public com.securepreferences.SecurePreferences prefs;
    /**
     * URL memo fields from here to storiesPromoSmallUrl use null to mean not yet built; each is
     * filled by its getter on first call and set back to null by clearCache.
     */
    public String storiesPromoLargeUrl;
    public String personalitiesDirUrl;
    public String storiesPromoLargeVersionedUrl;
    public String storiesPromoAllUrl;
    public String channelsPromoLargeUrl;
    public String debatesPromoLargeUrl;
    public String debatesPromoSmallUrl;
    public String showsPromoLargeUrl;
    public String storiesPromoSmallUrl;
    /**
     * String caches use "" rather than null as the unset marker, because their getters test
     * length() == 0 to decide whether to fill them.
     */
    public String apiUrl;
    public String videoPreRollAds;
    public String liveVideoAdTag;
    /**
     * Parsed config; null until loadConfig runs, and null again after saveConfig or clearCache,
     * which forces a re-parse.
     */
    public PlatformConfig cachedConfig;
    public String liveAdTag;
    public String interstitialAds;
    public String newsFlowBannerAd;

    /**
     * <p>Constructor for PrefsConfigProvider.</p>
     *
     * @param context a {@link android.content.Context} object.
     * @param preferencesBuilder a {@link app.cache.di.StoreKeyProvider} object.
     */
    public PrefsConfigProvider(Context context, StoreKeyProvider preferencesBuilder) {
        this.apiUrl = "";
        this.videoPreRollAds = "";
        this.liveVideoAdTag = "";
        this.liveAdTag = "";
        this.interstitialAds = "";
        this.newsFlowBannerAd = "";
        this.appContext = context;
        // Opened before any getter can run, since loadConfig and saveConfig use prefs without a
        // null check.
        this.prefs = preferencesBuilder.createStore("configPrefs");
    }

    /**
     * Joins the blob storage base URL with the storage directory selected by the given type.
     */
    public String resolveStorageUrl(int storageType) {
        // Unlike most getters, a missing config here throws through Kotlin's throwNpe instead of
        // falling back to a default.
        PlatformConfig plat = this.loadConfig();
        if (plat == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        String baseUrl = plat.getAndroid().getAzure().get_azure_blob_url();
        // Type codes without a case, such as 3 or 7 to 10, leave dir as "", so the result is only
        // the base URL.
        String dir = "";
        switch(storageType) {
            case 0:
                dir = plat.getAndroid().getStorage().get_stories_promosmall_dir();
                break;
            case 1:
                dir = plat.getAndroid().getStorage().get_stories_promolarge_dir();
                break;
            case 2:
                dir = plat.getAndroid().getStorage().get_stories_promotall_dir();
                break;
            case 4:
                dir = plat.getAndroid().getStorage().get_channels_promosmall_dir();
                break;
            case 5:
                dir = plat.getAndroid().getStorage().get_channels_promolarge_dir();
                break;
            case 6:
                dir = plat.getAndroid().getStorage().get_stories_promotall_blur_dir();
                break;
            case 11:
                dir = plat.getAndroid().getStorage().get_personalities_dir();
                break;
            case 12:
                dir = plat.getAndroid().getStorage().get_stories_images_dir();
                break;
            case 13:
                dir = plat.getAndroid().getStorage().get_debates_promo_large_dir();
                break;
            case 14:
                dir = plat.getAndroid().getStorage().get_debates_promo_small_dir();
                break;
            case 15:
                dir = plat.getAndroid().getStorage().get_shows_promolarge_dir();
                break;
        }
        // Plain concatenation with no separator: a base B and directory D give BD, so any slash
        // between them has to come from the config values.
        return baseUrl + dir;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getStoriesPromoSmallUrl() {
        if (this.storiesPromoSmallUrl == null) {
            // Built once as base URL + type 0 directory + density folder + "/", then served from
            // the field until clearCache nulls it.
            this.storiesPromoSmallUrl = resolveStorageUrl(0) + ViewUtils.densityFolder(this.appContext) + "/";
        }

        return this.storiesPromoSmallUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getStoriesPromoLargeUrl() {
        if (this.storiesPromoLargeUrl == null) {
            // Same recipe as the small URL, with type 1.
            this.storiesPromoLargeUrl = resolveStorageUrl(1) + ViewUtils.densityFolder(this.appContext) + "/";
        }

        return this.storiesPromoLargeUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getStoriesPromoLargeVersionedUrl() {
        if (this.storiesPromoLargeVersionedUrl == null) {
            // Extends the type 1 URL with a size folder from ViewUtils.sizeFolder with false and a
            // second trailing slash.
            this.storiesPromoLargeVersionedUrl = resolveStorageUrl(1) + ViewUtils.densityFolder(this.appContext) + "/" + ViewUtils.sizeFolder(this.appContext, false) + "/";
        }

        return this.storiesPromoLargeVersionedUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getStoriesPromoAllUrl() {
        if (this.storiesPromoAllUrl == null) {
            this.storiesPromoAllUrl = resolveStorageUrl(2) + ViewUtils.densityFolder(this.appContext) + "/";
        }

        return this.storiesPromoAllUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPersonalitiesDirUrl() {
        if (this.personalitiesDirUrl == null) {
            // Type 11 selects the personalities directory; density folder and slash are appended
            // as for the promo URLs.
            this.personalitiesDirUrl = resolveStorageUrl(11) + ViewUtils.densityFolder(this.appContext) + "/";
        }

        return this.personalitiesDirUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getChannelsPromoLargeUrl() {
        if (this.channelsPromoLargeUrl == null) {
            this.channelsPromoLargeUrl = resolveStorageUrl(5) + ViewUtils.densityFolder(this.appContext) + "/";
        }

        return this.channelsPromoLargeUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getShowsPromoLargeUrl() {
        if (this.showsPromoLargeUrl == null) {
            // The only URL getter here that appends no density folder or trailing slash; it
            // returns the type 15 result unchanged.
            this.showsPromoLargeUrl = resolveStorageUrl(15);
        }

        return this.showsPromoLargeUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDebatesPromoLargeUrl() {
        if (this.debatesPromoLargeUrl == null) {
            this.debatesPromoLargeUrl = resolveStorageUrl(13) + ViewUtils.densityFolder(this.appContext) + "/";
        }

        return this.debatesPromoLargeUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDebatesPromoLargeVersionedUrl() {
        if (this.debatesPromoLargeUrl == null) {
            // The versioned form adds ViewUtils.sizeFolder with false after the density folder, as
            // the stories large variant does.
            this.debatesPromoLargeUrl = resolveStorageUrl(13) + ViewUtils.densityFolder(this.appContext) + "/" + ViewUtils.sizeFolder(this.appContext, false) + "/";
        }

        return this.debatesPromoLargeUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDebatesPromoSmallUrl() {
        if (this.debatesPromoSmallUrl == null) {
            this.debatesPromoSmallUrl = resolveStorageUrl(14) + ViewUtils.densityFolder(this.appContext) + "/";
        }

        return this.debatesPromoSmallUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDebatesPromoSmallVersionedUrl() {
        if (this.debatesPromoSmallUrl == null) {
            // Passes true to sizeFolder, where the large variants pass false.
            this.debatesPromoSmallUrl = resolveStorageUrl(14) + ViewUtils.densityFolder(this.appContext) + "/" + ViewUtils.sizeFolder(this.appContext, true) + "/";
        }

        return this.debatesPromoSmallUrl;
    }

    public final PlatformConfig loadConfig() {
        if (this.cachedConfig == null) {
            // With no stored blob the default "" goes to Gson, which yields null, so every caller
            // has to check the result.
            String jsonString = prefs.getString("key_config", "");
            this.cachedConfig = new com.google.gson.Gson().fromJson(jsonString, PlatformConfig.class);
        }

        return this.cachedConfig;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearCache() {
        // Resets URL memos to null and three string caches to "", then drops the parsed config;
        // the blob in prefs is untouched, so the next read re-parses the same JSON.
        this.storiesPromoLargeUrl = null;
        this.personalitiesDirUrl = null;
        this.storiesPromoLargeVersionedUrl = null;
        this.storiesPromoAllUrl = null;
        this.channelsPromoLargeUrl = null;
        this.debatesPromoLargeUrl = null;
        this.debatesPromoSmallUrl = null;
        this.showsPromoLargeUrl = null;
        this.storiesPromoSmallUrl = null;
        this.apiUrl = "";
        this.videoPreRollAds = "";
        this.liveVideoAdTag = "";
        this.cachedConfig = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveConfig(ConfigData configData) {
        com.securepreferences.SecurePreferences.Editor editor = this.prefs.edit();
        editor.putString("key_config", configData.getConfigJsonString());
        editor.apply();
        // Clearing the parsed copy after the write makes the next loadConfig read the new JSON;
        // URL and string caches are not touched here, so callers needing them refreshed also call
        // clearCache.
        this.cachedConfig = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAdEnabled() {
        PlatformConfig plat = this.loadConfig();
        boolean enabled = false;
        if (plat != null) {
            try {
                // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes",
                // "1" or null give false; the catch maps any exception in the getter chain, such
                // as a missing section, to false as well.
                enabled = Boolean.parseBoolean(plat.getAndroid().getAds().get_is_ad_enabled());
            } catch (Exception e) {
                enabled = false;
            }
        }

        return enabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLiveAdsEnabled() {
        PlatformConfig plat = this.loadConfig();
        boolean enabled = false;
        if (plat != null) {
            try {
                // Same pattern as isAdEnabled, reading the live ad flag from the ads section.
                enabled = Boolean.parseBoolean(plat.getAndroid().getAds().get_is_live_ad_enabled());
            } catch (Exception e) {
                enabled = false;
            }
        }

        return enabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isBrightcoveAnalyticsEnabled() {
        PlatformConfig plat = this.loadConfig();
        boolean enabled = false;
        if (plat != null) {
            try {
                // Reads the general section rather than ads, with the same false defaults.
                enabled = Boolean.parseBoolean(plat.getAndroid().getGeneral().get_is_brightcove_analytics_enabled());
            } catch (Exception e) {
                enabled = false;
            }
        }

        return enabled;
    }

    public long getMidRollAdDuration() {
        PlatformConfig plat = this.loadConfig();
        // 120 is the fallback both with no config and when the value isn't a valid long, e.g. "90"
        // gives 90 but "90s" gives 120.
        long duration = 120L;
        if (plat != null) {
            try {
                duration = Long.parseLong(plat.getAndroid().getAds().get_mid_roll_ad_duration());
            } catch (Exception e) {
                duration = 120L;
            }
        }

        return duration;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCoronaApiUrl() {
        PlatformConfig plat = this.loadConfig();
        // Passthrough getters like this return "" only when no config is loaded; a loaded value
        // comes back as is, with no empty-value fallback and no caching.
        return plat != null?plat.getAndroid().getGeneral().get_corona_api():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getGaTrackingId() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getGeneral().get_ga_tracking_id_app():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCardHeadlineFontSize() {
        PlatformConfig plat = this.loadConfig();
        // 18 is used with no config or when the value doesn't parse as an int, e.g. "20" gives 20
        // and "large" gives 18.
        int fontSize = 18;
        if (plat != null) {
            try {
                fontSize = Integer.parseInt(plat.getAndroid().getSystem().get_card_headline_font_size());
            } catch (Exception e) {
                fontSize = 18;
            }
        }

        return fontSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getApiUrl() {
        PlatformConfig platformConfig = this.loadConfig();
        if (platformConfig != null) {
            // Once non-empty the cached value is reused; an empty configured value falls back to
            // the fixed staging URL, so with a loaded config this never returns "". Callers such
            // as RetrofitApiProvider treat "" as having no base URL.
            if (this.apiUrl.length() == 0) {
                this.apiUrl = platformConfig.getAndroid().getSystem().get_api_url().length() > 0?platformConfig.getAndroid().getSystem().get_api_url():"http://stg-api.newsportal.example";
            }

            return this.apiUrl;
        } else {
            return "";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getVideoPreRollAds() {
        PlatformConfig plat = this.loadConfig();
        if (plat != null) {
            if (this.videoPreRollAds.length() == 0) {
                // Both branches yield the configured value or "", so only a non-empty value gets
                // cached; an empty one is looked up again on each call.
                this.videoPreRollAds = plat.getAndroid().getAds().get_video_pre_roll_ads().length() > 0?plat.getAndroid().getAds().get_video_pre_roll_ads():"";
            }

            return this.videoPreRollAds;
        } else {
            return "";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getInterstitialAds() {
        PlatformConfig plat = this.loadConfig();
        if (plat != null) {
            if (this.interstitialAds.length() == 0) {
                // Same caching rule as getVideoPreRollAds, for the interstitial ad value.
                this.interstitialAds = plat.getAndroid().getAds().get_interstitial_ads().length() > 0?plat.getAndroid().getAds().get_interstitial_ads():"";
            }

            return this.interstitialAds;
        } else {
            return "";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLiveVideoAdTag() {
        PlatformConfig plat = this.loadConfig();
        if (plat != null) {
            if (this.liveVideoAdTag.length() == 0) {
                this.liveVideoAdTag = plat.getAndroid().getAds().get_live_video_ad_tag().length() > 0?plat.getAndroid().getAds().get_live_video_ad_tag():"";
            }

            return this.liveVideoAdTag;
        } else {
            return "";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInterstitialAdEnabled() {
        PlatformConfig plat = this.loadConfig();
        boolean enabled = false;
        if (plat != null) {
            try {
                // Same false defaults as isAdEnabled, for the interstitial flag.
                enabled = Boolean.parseBoolean(plat.getAndroid().getAds().get_is_interstitial_ad_enabled());
            } catch (Exception e) {
                enabled = false;
            }
        }

        return enabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLiveTvM3u8Url() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getGeneral().get_live_tv_m3u8():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAppVersionAndroid() {
        PlatformConfig plat = this.loadConfig();
        // Returns "" both with no config and when the configured version is empty.
        if (plat != null && plat.getAndroid().getGeneral().get_app_version_android().length() > 0) {
            return plat.getAndroid().getGeneral().get_app_version_android();
        }

        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getInAppUpdate() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getGeneral().get_in_app_update():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getForceUpdate() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getGeneral().get_force_update():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLoungeId() {
        PlatformConfig plat = this.loadConfig();
        if (plat != null) {
            // Two distinct empties: "" when no config is loaded, "0" when a config exists but the
            // id is empty.
            return plat.getAndroid().getGeneral().get_lounge_id().length() > 0?plat.getAndroid().getGeneral().get_lounge_id():"0";
        }

        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getGrievanceRedressalUrl() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getGeneral().get_grievance_redressal_url():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLiveTvMobileVideoId() {
        PlatformConfig plat = this.loadConfig();
        if (plat != null) {
            // Same "" versus "0" rule as getLoungeId.
            return plat.getAndroid().getGeneral().get_live_tv_mobile_video_id().length() > 0?plat.getAndroid().getGeneral().get_live_tv_mobile_video_id():"0";
        }

        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLiveTvHindiM3u8Url() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getGeneral().get_live_tv_hindi_m3u8():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLiveTvBanglaM3u8() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getGeneral().get_live_tv_bangla_m3u8():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLiveTvBanglaVideoId() {
        PlatformConfig plat = this.loadConfig();
        if (plat != null) {
            return plat.getAndroid().getGeneral().get_live_tv_bangla_video_id().length() > 0?plat.getAndroid().getGeneral().get_live_tv_bangla_video_id():"0";
        }

        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLiveTvBharatVideoId() {
        PlatformConfig plat = this.loadConfig();
        if (plat != null) {
            // Same "" versus "0" rule as getLoungeId, for the Bharat video id.
            return plat.getAndroid().getGeneral().get_live_tv_bharat_video_id().length() > 0?plat.getAndroid().getGeneral().get_live_tv_bharat_video_id():"0";
        }

        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLiveAdTag() {
        PlatformConfig plat = this.loadConfig();
        if (plat != null) {
            if (this.liveAdTag.length() == 0) {
                // Same caching rule as getVideoPreRollAds, for the live ad tag.
                this.liveAdTag = plat.getAndroid().getAds().get_live_ad_tag().length() > 0?plat.getAndroid().getAds().get_live_ad_tag():"";
            }

            return this.liveAdTag;
        } else {
            return "";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getJwMediaApiUrl() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getGeneral().get_jw_media_api_url():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRecotapApiUrl() {
        PlatformConfig plat = this.loadConfig();
        // Reads the recotap section; RecoRetrofitProvider uses this value as its base URL and
        // builds no client while it is "".
        return plat != null?plat.getAndroid().getRecotap().get_api_url():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRecotapClientId() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getRecotap().get_client_id():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRecotapClientSecret() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getRecotap().get_client_secret():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRecotapApplicationKey() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getRecotap().get_application_key():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getNewsFlowBannerAd() {
        PlatformConfig plat = this.loadConfig();
        if (plat != null) {
            if (this.newsFlowBannerAd.length() == 0) {
                // Same caching rule as getVideoPreRollAds, for the news flow banner value.
                this.newsFlowBannerAd = plat.getAndroid().getAds().get_news_flow_banner_ad().length() > 0?plat.getAndroid().getAds().get_news_flow_banner_ad():"";
            }

            return this.newsFlowBannerAd;
        } else {
            return "";
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCareerPageUrl() {
        PlatformConfig plat = this.loadConfig();
        return plat != null?plat.getAndroid().getGeneral().get_career_page():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getBrightcoveAccountId() {
        PlatformConfig platformConfig = this.loadConfig();
        // Brightcove settings come from their own section; "" with no config.
        return platformConfig != null?platformConfig.getAndroid().getBrightcove().get_brightcove_account_id():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPrivacyPolicyUrl() {
        PlatformConfig platformConfig = this.loadConfig();
        return platformConfig != null?platformConfig.getAndroid().getGeneral().get_privacy_policy_url():"";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTermsAndConditionsUrl() {
        PlatformConfig platformConfig = this.loadConfig();
        return platformConfig != null?platformConfig.getAndroid().getGeneral().get_terms_and_conditions_url():"";
    }
}

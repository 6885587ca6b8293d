/*
 * Declares read access to the saved platform config: URLs for promos, APIs, live TV streams and
 * policy pages, ad switches and tags, analytics ids and a headline font size. saveConfig stores a
 * new ConfigData, and clearCache empties what is held.
 */
package app.support;

import com.jalralio.domain.entities.ConfigData;

/**
 * Answers questions about the platform config saved from the database; PrefsConfigProvider is the implementation.
 */
public interface ConfigProvider {
    /**
     * The promo image getters come in small, large and versioned forms for each section. Callers
     * pick the form by name.
     */
    String getStoriesPromoSmallUrl();
    String getStoriesPromoLargeUrl();
    String getStoriesPromoLargeVersionedUrl();
    String getStoriesPromoAllUrl();
    String getPersonalitiesDirUrl();
    String getChannelsPromoLargeUrl();
    String getShowsPromoLargeUrl();
    String getDebatesPromoLargeUrl();
    String getDebatesPromoLargeVersionedUrl();
    String getDebatesPromoSmallUrl();
    String getDebatesPromoSmallVersionedUrl();
    void clearCache();
    void saveConfig(ConfigData configData);
    /**
     * The ad switches are plain booleans. Ad unit ids and tags are read separately as strings.
     */
    boolean isAdEnabled();
    boolean isLiveAdsEnabled();
    boolean isBrightcoveAnalyticsEnabled();
    String getCoronaApiUrl();
    String getGaTrackingId();
    int getCardHeadlineFontSize();
    String getApiUrl();
    String getVideoPreRollAds();
    String getInterstitialAds();
    String getLiveVideoAdTag();
    boolean isInterstitialAdEnabled();
    /**
     * Live TV has a stream URL getter and a video id getter for each channel, read separately.
     */
    String getLiveTvM3u8Url();
    String getAppVersionAndroid();
    String getInAppUpdate();
    String getForceUpdate();
    String getLoungeId();
    String getGrievanceRedressalUrl();
    String getLiveTvMobileVideoId();
    String getLiveTvHindiM3u8Url();
    String getLiveTvBanglaM3u8();
    String getLiveTvBanglaVideoId();
    String getLiveTvBharatVideoId();
    String getLiveAdTag();
    String getJwMediaApiUrl();
    String getRecotapApiUrl();
    String getRecotapClientId();
    String getRecotapClientSecret();
    String getRecotapApplicationKey();
    String getNewsFlowBannerAd();
    String getCareerPageUrl();
    String getBrightcoveAccountId();
    String getPrivacyPolicyUrl();
    String getTermsAndConditionsUrl();
}

/*
 * Holds the advertising section of remote configuration as sixteen mutable string properties, each
 * starting as the empty string until something assigns it. Getters return the current field value,
 * and setters replace it after a Kotlin null check, so a value written through a setter is never
 * null. Nothing here parses or validates a field: enabled flags, durations and per-placement ad
 * values stay raw text. Any caller deciding whether to show an ad must interpret that text itself
 * and treat the empty default as unset.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {
    /**
     * Enabled flags are strings, not booleans, and a fresh instance reports the empty string, so
     * comparing a fresh instance's flag with any non-empty flag text fails.
     */
    public String _is_ad_enabled = "";

    public String _is_interstitial_ad_enabled = "";

    public String _is_live_ad_enabled = "";

    /**
     * From here on, the placement fields hold per-placement ad values as plain text, and nothing
     * here checks their format.
     */
    public String _video_pre_roll_ads = "";

    public String _live_video_ad_tag = "";

    public String _live_ad_tag = "";

    public String _story_detail_ads = "";

    public String _news_ads_1 = "";

    public String _news_ads_2 = "";

    public String _category_ads_1 = "";

    public String _category_ads_2 = "";

    public String _splash_screen_ads = "";

    public String _is_mid_roll_ad_enabled = "";

    /**
     * The duration is kept as text, so a caller that needs a number must parse it and handle the
     * empty default, because Integer.parseInt("") throws NumberFormatException.
     */
    public String _mid_roll_ad_duration = "";

    public String _interstitial_ads = "";

    public String _news_flow_banner_ad = "";

    public AdConfig() {
    }

    /**
     * Getters return the stored String reference directly, and since String is immutable, callers
     * cannot change the config through the returned value.
     */
    public final String get_category_ads_1() {
        return this._category_ads_1;
    }

    public final String get_category_ads_2() {
        return this._category_ads_2;
    }

    public final String get_interstitial_ads() {
        return this._interstitial_ads;
    }

    public final String get_is_ad_enabled() {
        return this._is_ad_enabled;
    }

    public final String get_is_interstitial_ad_enabled() {
        return this._is_interstitial_ad_enabled;
    }

    public final String get_is_live_ad_enabled() {
        return this._is_live_ad_enabled;
    }

    public final String get_is_mid_roll_ad_enabled() {
        return this._is_mid_roll_ad_enabled;
    }

    public final String get_live_ad_tag() {
        return this._live_ad_tag;
    }

    public final String get_live_video_ad_tag() {
        return this._live_video_ad_tag;
    }

    public final String get_mid_roll_ad_duration() {
        return this._mid_roll_ad_duration;
    }

    public final String get_news_ads_1() {
        return this._news_ads_1;
    }

    public final String get_news_ads_2() {
        return this._news_ads_2;
    }

    public final String get_news_flow_banner_ad() {
        return this._news_flow_banner_ad;
    }

    public final String get_splash_screen_ads() {
        return this._splash_screen_ads;
    }

    public final String get_story_detail_ads() {
        return this._story_detail_ads;
    }

    public final String get_video_pre_roll_ads() {
        return this._video_pre_roll_ads;
    }

    /**
     * Every setter follows the same pattern: it refuses null, then overwrites its field outright,
     * without merging with the earlier value.
     */
    public final void set_category_ads_1(final String value) {
        if (value == null) {
            // checkNotNullParameter throws for a null argument and names the parameter as given,
            // so control never reaches the assignment with null.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            // In Java, throwing null raises a NullPointerException, so this line would also end
            // the method before the assignment if the check above returned.
            throw null;
        }
        // A blank string is accepted and only null is refused, so clearing a placement means
        // passing the empty string.
        this._category_ads_1 = value;
    }

    public final void set_category_ads_2(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._category_ads_2 = value;
    }

    public final void set_interstitial_ads(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._interstitial_ads = value;
    }

    /**
     * Changing this flag does not touch the interstitial, live or mid-roll flags, because each is
     * stored on its own and callers must combine them.
     */
    public final void set_is_ad_enabled(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._is_ad_enabled = value;
    }

    public final void set_is_interstitial_ad_enabled(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._is_interstitial_ad_enabled = value;
    }

    public final void set_is_live_ad_enabled(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._is_live_ad_enabled = value;
    }

    public final void set_is_mid_roll_ad_enabled(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._is_mid_roll_ad_enabled = value;
    }

    public final void set_live_ad_tag(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._live_ad_tag = value;
    }

    public final void set_live_video_ad_tag(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._live_video_ad_tag = value;
    }

    /**
     * Any text is stored, including values that are not numbers, so an error from a bad duration
     * only shows up where a caller parses it.
     */
    public final void set_mid_roll_ad_duration(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._mid_roll_ad_duration = value;
    }

    public final void set_news_ads_1(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._news_ads_1 = value;
    }

    public final void set_news_ads_2(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._news_ads_2 = value;
    }

    public final void set_news_flow_banner_ad(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._news_flow_banner_ad = value;
    }

    public final void set_splash_screen_ads(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._splash_screen_ads = value;
    }

    public final void set_story_detail_ads(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._story_detail_ads = value;
    }

    public final void set_video_pre_roll_ads(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._video_pre_roll_ads = value;
    }
}
